/*
 * Holds the views of the dialog_edit_account_email layout. These are the current-email and
 * validation texts, the new-email input and its TextInputLayout wrapper, a save button and a
 * progress frame. The included toolbar is a nested ToolbarBinding rather than a plain view.
 * Instances come from the inflate pair, which always inflates without a parent and passes the
 * binding component through to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public abstract class EditAccountEmailDialogBinding extends ViewDataBinding {

    public final TextView currentEmailText;

    public final TextView emailValidationDesc;

    public final TextInputEditText newEmailInput;

    public final FrameLayout progressBarLayout;

    public final MaterialButton saveButton;

    public final TextInputLayout textInputNewEmailLayout;

    /**
     * The toolbar is a binding of its own, so its views are reached through this field. The
     * subclass checks, invalidates and executes it together with this binding.
     */
    public final ToolbarBinding toolbarLayout;

    protected EditAccountEmailDialogBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView currentEmailText,
            final TextView emailValidationDesc, final TextInputEditText newEmailInput,
            final FrameLayout progressBarLayout, final MaterialButton saveButton,
            final TextInputLayout textInputNewEmailLayout, final ToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentEmailText = currentEmailText;
        this.emailValidationDesc = emailValidationDesc;
        this.newEmailInput = newEmailInput;
        this.progressBarLayout = progressBarLayout;
        this.saveButton = saveButton;
        this.textInputNewEmailLayout = textInputNewEmailLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public static EditAccountEmailDialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditAccountEmailDialogBinding inflate(final LayoutInflater inflater,
            final Object bindingComponent) {
        // With a null parent and attachToRoot false, the dialog's root is returned detached; the
        // caller decides where it is shown.
        return inflateInternal(inflater, R.layout.dialog_edit_account_email, null, false, bindingComponent);
    }
}
