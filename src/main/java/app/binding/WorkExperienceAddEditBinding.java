/*
 * Declares the abstract binding type for the work-experience add/edit form. It exposes each input,
 * dropdown, checkbox, save button and progress container as a public final field, assigned once by
 * the constructor that the generated subclass calls. The static inflate methods create the binding
 * from the form's layout, and callers then reach the views through these fields rather than by
 * looking up ids.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public abstract class WorkExperienceAddEditBinding extends ViewDataBinding {

    /**
     * The subclass sets no binding expressions on any of these views. Listeners and input reading
     * are left to the code that holds this binding.
     */
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final CheckBox currentlyWorkHereCheckBox;
    @NonNull
    public final DropDownInputText countryDropDown;
    @NonNull
    public final DropDownInputText functionDropDown;
    @NonNull
    public final DropDownInputText industryDropDown;
    @NonNull
    public final DropDownInputText jobLevelDropDown;
    @NonNull
    public final DropDownInputText salaryDropDown;
    @NonNull
    public final DropDownInputText workTypeDropDown;
    @NonNull
    public final TextInputEditText cityEditText;
    @NonNull
    public final TextInputEditText employerNameEditText;
    @NonNull
    public final TextInputEditText endDateEditText;
    @NonNull
    public final TextInputEditText jobResponsibilitiesEditText;
    @NonNull
    public final TextInputEditText jobTitleEditText;
    @NonNull
    public final TextInputEditText startDateEditText;
    /**
     * The container the subclass takes from the id progress_bar, kept separate from the form
     * fields.
     */
    @NonNull
    public final RelativeLayout progressBarLayout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputLayout employerNameLayout;
    @NonNull
    public final TextInputLayout endDateLayout;
    @NonNull
    public final TextInputLayout jobResponsibilitiesLayout;
    @NonNull
    public final TextInputLayout jobTitleLayout;
    @NonNull
    public final TextInputLayout startDateLayout;

    /**
     * The views arrive in this fixed order from the subclass, which casts each array slot to the
     * matching type. Changing the order here means changing the casts there as well.
     */
    protected WorkExperienceAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton saveButton, CheckBox currentlyWorkHereCheckBox, DropDownInputText countryDropDown
        , DropDownInputText functionDropDown, DropDownInputText industryDropDown, DropDownInputText jobLevelDropDown
        , DropDownInputText salaryDropDown, DropDownInputText workTypeDropDown, TextInputEditText cityEditText
        , TextInputEditText employerNameEditText, TextInputEditText endDateEditText, TextInputEditText jobResponsibilitiesEditText
        , TextInputEditText jobTitleEditText, TextInputEditText startDateEditText, RelativeLayout progressBarLayout
        , TextInputLayout cityLayout, TextInputLayout employerNameLayout, TextInputLayout endDateLayout
        , TextInputLayout jobResponsibilitiesLayout, TextInputLayout jobTitleLayout, TextInputLayout startDateLayout
    ) {
        // _localFieldCount is the number of observed local fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.currentlyWorkHereCheckBox = currentlyWorkHereCheckBox;
        this.countryDropDown = countryDropDown;
        this.functionDropDown = functionDropDown;
        this.industryDropDown = industryDropDown;
        this.jobLevelDropDown = jobLevelDropDown;
        this.salaryDropDown = salaryDropDown;
        this.workTypeDropDown = workTypeDropDown;
        this.cityEditText = cityEditText;
        this.employerNameEditText = employerNameEditText;
        this.endDateEditText = endDateEditText;
        this.jobResponsibilitiesEditText = jobResponsibilitiesEditText;
        this.jobTitleEditText = jobTitleEditText;
        this.startDateEditText = startDateEditText;
        this.progressBarLayout = progressBarLayout;
        this.cityLayout = cityLayout;
        this.employerNameLayout = employerNameLayout;
        this.endDateLayout = endDateLayout;
        this.jobResponsibilitiesLayout = jobResponsibilitiesLayout;
        this.jobTitleLayout = jobTitleLayout;
        this.startDateLayout = startDateLayout;
    }

    @NonNull
    public static WorkExperienceAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkExperienceAddEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a view
        // hierarchy. The cast assumes the layout resolves to a subclass of this type.
        return ((WorkExperienceAddEditBinding) inflateInternal(inflater,
                R.layout.fragment_work_experience_add_edit, null, false, bindingComponent));
    }
}
