/*
 * Typed holder for the add/edit certificate-or-award form. It exposes the save button, two
 * drop-down inputs for type and year, the title text input and the progress container. A subclass
 * passes in the found views. The static inflate methods create the layout without a parent through
 * the library's inflateInternal and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCertsAwardsAddEditBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton saveButton;
    public final africa.roam.jobs.ui.view.DropDownInputText typeDropDown;
    public final africa.roam.jobs.ui.view.DropDownInputText yearDropDown;
    public final com.google.android.material.textfield.TextInputEditText titleInput;
    public final RelativeLayout progressContainer;

    /**
     * localFieldCount tells the base class how many observed fields to track; the implementation
     * passes 0.
     */
    protected FragmentCertsAwardsAddEditBinding(
        Object bindingComponent, View root, int localFieldCount
    , com.google.android.material.button.MaterialButton saveButton
    , africa.roam.jobs.ui.view.DropDownInputText typeDropDown
    , africa.roam.jobs.ui.view.DropDownInputText yearDropDown
    , com.google.android.material.textfield.TextInputEditText titleInput
    , RelativeLayout progressContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.typeDropDown = typeDropDown;
        this.yearDropDown = yearDropDown;
        this.titleInput = titleInput;
        this.progressContainer = progressContainer;
    }

    /**
     * Preferred entry point; it supplies the default binding component to the deprecated overload.
     */
    public static FragmentCertsAwardsAddEditBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCertsAwardsAddEditBinding inflateWithComponent(LayoutInflater inflater, Object DataBindingComponent) {
        return (FragmentCertsAwardsAddEditBinding) ViewDataBinding.inflateInternal(inflater, com.jobberman.R.layout.fragment_certs_awards_add_edit, null, false, DataBindingComponent);
    }

}
