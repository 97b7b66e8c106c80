/*
 * Typed holder for the add/edit association form: the save button, the association and role text
 * inputs, and the progress container layout. The inflate methods build the layout unattached with
 * the default binding component and cast the result to this type. A binding of another type coming
 * back from inflateInternal would fail at that cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAssociationAddEditBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton saveButton;
    public final com.google.android.material.textfield.TextInputEditText associationInput;
    public final com.google.android.material.textfield.TextInputEditText roleInput;
    public final RelativeLayout progressContainer;

    protected FragmentAssociationAddEditBinding(
        Object bindingComponent, View root, int localFieldCount
    , com.google.android.material.button.MaterialButton saveButton
    , com.google.android.material.textfield.TextInputEditText associationInput
    , com.google.android.material.textfield.TextInputEditText roleInput
    , RelativeLayout progressContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.associationInput = associationInput;
        this.roleInput = roleInput;
        this.progressContainer = progressContainer;
    }

    /**
     * Same result as inflateWithComponent with the default component. Use this overload, since the
     * other is marked deprecated.
     */
    public static FragmentAssociationAddEditBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAssociationAddEditBinding inflateWithComponent(LayoutInflater inflater, Object DataBindingComponent) {
        return (FragmentAssociationAddEditBinding) ViewDataBinding.inflateInternal(inflater, com.jobberman.R.layout.fragment_association_add_edit, null, false, DataBindingComponent);
    }

}
