/*
 * Typed view holder for the forgot-password layout. It gives final access to the email field and
 * its wrapping layout, the scrolling form, the progress bar and the reset button. Views arrive
 * through the protected constructor from a concrete subclass. The static methods inflate the
 * layout and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgotPasswordBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final ScrollView formScrollView;
    public final ProgressBar progressBar;
    public final Button resetButton;

    protected ActivityForgotPasswordBinding(
        Object bindingComponent, View root, int localFieldCount
    , com.google.android.material.textfield.TextInputEditText emailInput
    , com.google.android.material.textfield.TextInputLayout emailLayout
    , ScrollView formScrollView
    , ProgressBar progressBar
    , Button resetButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.formScrollView = formScrollView;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
    }

    /**
     * Delegates with the default binding component. The null parent and the false attach flag mean
     * the returned root is not yet in any view hierarchy.
     */
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding inflateWithComponent(LayoutInflater inflater, Object DataBindingComponent) {
        return (ActivityForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, com.jobberman.R.layout.activity_forgot_password, null, false, DataBindingComponent);
    }

}
