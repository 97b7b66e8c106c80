/*
 * Holds typed references to the views of the education add/edit form layout
 * (R.layout.fragment_education_add_edit), so callers read the form's fields directly instead of
 * looking each view up by id. The static inflate methods inflate that layout and return the
 * concrete subclass built for it. That subclass is the only caller of the protected constructor,
 * and it passes each view already found in the inflated tree. Every field is final and set once in
 * the constructor, so it names the same view for the life of the binding.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public abstract class EducationAddEditBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final CheckBox stillStudyingCheckBox;
    @NonNull
    public final DropDownInputText minimumQualificationDropDown;
    @NonNull
    public final TextInputEditText descriptionEditText;
    @NonNull
    public final TextInputEditText endDateEditText;
    @NonNull
    public final TextInputEditText institutionEditText;
    @NonNull
    public final TextInputEditText qualificationEditText;
    @NonNull
    public final TextInputEditText startDateEditText;
    @NonNull
    public final RelativeLayout progressBarLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputLayout endDateLayout;
    @NonNull
    public final TextInputLayout institutionLayout;
    @NonNull
    public final TextInputLayout qualificationLayout;
    @NonNull
    public final TextInputLayout startDateLayout;

    /**
     * The first three arguments go straight to ViewDataBinding; the rest are stored one-to-one in
     * parameter order. A subclass must pass views in exactly this order. Five arguments share the
     * type TextInputEditText and five share TextInputLayout, so swapping two of the same type
     * would still compile but wire the wrong view to a field.
     */
    protected EducationAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, CheckBox stillStudyingCheckBox, DropDownInputText minimumQualificationDropDown, TextInputEditText descriptionEditText, TextInputEditText endDateEditText, TextInputEditText institutionEditText, TextInputEditText qualificationEditText, TextInputEditText startDateEditText, RelativeLayout progressBarLayout, TextInputLayout descriptionLayout, TextInputLayout endDateLayout, TextInputLayout institutionLayout, TextInputLayout qualificationLayout, TextInputLayout startDateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.stillStudyingCheckBox = stillStudyingCheckBox;
        this.minimumQualificationDropDown = minimumQualificationDropDown;
        this.descriptionEditText = descriptionEditText;
        this.endDateEditText = endDateEditText;
        this.institutionEditText = institutionEditText;
        this.qualificationEditText = qualificationEditText;
        this.startDateEditText = startDateEditText;
        this.progressBarLayout = progressBarLayout;
        this.descriptionLayout = descriptionLayout;
        this.endDateLayout = endDateLayout;
        this.institutionLayout = institutionLayout;
        this.qualificationLayout = qualificationLayout;
        this.startDateLayout = startDateLayout;
    }

    @NonNull
    public static EducationAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default DataBindingComponent, which is null unless the app
        // installed one with DataBindingUtil.setDefaultComponent, to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EducationAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the returned root is detached and the
        // caller must add binding.getRoot() to a container itself. The cast relies on
        // inflateInternal returning the binding registered for this layout.
        return ((EducationAddEditBinding)inflateInternal(inflater, R.layout.fragment_education_add_edit, null, false, component));
    }
}
