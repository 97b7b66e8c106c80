/*
 * Abstract binding for the profile-edit layout. It exposes the name fields, eight
 * DropDownInputText pickers, the gender radio group and container with three radio buttons, a
 * public-profile check box, the save button, an included progress-overlay binding and a relative
 * layout. A subclass supplies all of these through the protected constructor. Callers get an
 * instance from the static inflate helpers, which build fragment_profile_edit without a parent.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

public abstract class ProfileEditBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final CheckBox publicProfileCheckBox;
    @NonNull
    public final DropDownInputText nationalityDropDown;
    @NonNull
    public final DropDownInputText countryDropDown;
    @NonNull
    public final DropDownInputText stateDropDown;
    @NonNull
    public final DropDownInputText cityDropDown;
    @NonNull
    public final DropDownInputText industryDropDown;
    @NonNull
    public final DropDownInputText jobTypeDropDown;
    @NonNull
    public final DropDownInputText salaryDropDown;
    @NonNull
    public final DropDownInputText experienceDropDown;
    @NonNull
    public final TextInputEditText firstNameEdit;
    @NonNull
    public final TextInputEditText lastNameEdit;
    @NonNull
    public final RadioButton maleRadio;
    @NonNull
    public final RadioButton femaleRadio;
    @NonNull
    public final RadioButton otherRadio;
    @NonNull
    public final LinearLayout genderContainer;
    @NonNull
    public final RadioGroup genderRadioGroup;
    /**
     * This is a nested binding rather than a view, so the overlay's own views are reached through
     * its fields.
     */
    @NonNull
    public final ProgressOverlayBinding profileSectionView;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Several parameters share a type (eight DropDownInputText, three RadioButton), so the
     * subclass must pass them in exactly this order. A swapped pair compiles and wires the wrong
     * view into a field.
     */
    protected ProfileEditBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton, CheckBox publicProfileCheckBox, DropDownInputText nationalityDropDown, DropDownInputText countryDropDown, DropDownInputText stateDropDown, DropDownInputText cityDropDown, DropDownInputText industryDropDown, DropDownInputText jobTypeDropDown, DropDownInputText salaryDropDown, DropDownInputText experienceDropDown, TextInputEditText firstNameEdit, TextInputEditText lastNameEdit, RadioButton maleRadio, RadioButton femaleRadio, RadioButton otherRadio, LinearLayout genderContainer, RadioGroup genderRadioGroup, ProgressOverlayBinding profileSectionView, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.publicProfileCheckBox = publicProfileCheckBox;
        this.nationalityDropDown = nationalityDropDown;
        this.countryDropDown = countryDropDown;
        this.stateDropDown = stateDropDown;
        this.cityDropDown = cityDropDown;
        this.industryDropDown = industryDropDown;
        this.jobTypeDropDown = jobTypeDropDown;
        this.salaryDropDown = salaryDropDown;
        this.experienceDropDown = experienceDropDown;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.otherRadio = otherRadio;
        this.genderContainer = genderContainer;
        this.genderRadioGroup = genderRadioGroup;
        this.profileSectionView = profileSectionView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and forwards to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and attach=false returns a detached root. The caller attaches
        // binding.getRoot() itself.
        return (ProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, bindingComponent);
    }
}
