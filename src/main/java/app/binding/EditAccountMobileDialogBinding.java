/*
 * Collects the views of the dialog_edit_account_mobile layout for entering and confirming a mobile
 * number. These are a country spinner, number inputs with their label and layout, send-code,
 * change-number and save buttons, an error text, and a progress frame. The included toolbar is
 * held as a nested ToolbarBinding. The fields are final and set once by the constructor, and
 * inflate always inflates with no parent and attachToRoot false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public abstract class EditAccountMobileDialogBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier is a helper that sits at the outer edge of the views it
     * references, so others can be constrained past all of them at once. It draws nothing.
     */
    public final Barrier buttonBarrier;

    public final ImageButton closeButton;

    public final MaterialButton sendCodeButton;

    public final MaterialButton changeNumberButton;

    public final TextView subTitleText;

    public final TextInputEditText mobileNumberInput;

    public final TextView mobileNumberLabel;

    public final TextInputEditText confirmNumberInput;

    /**
     * Typed only as View, so only View methods are available on it without a cast; the same holds
     * for separator.
     */
    public final View divider;

    public final TextView errorText;

    public final FrameLayout progressBarLayout;

    public final MaterialButton saveButton;

    public final Spinner countrySpinner;

    public final TextInputLayout mobileNumberLayout;

    /**
     * Nested binding for the included toolbar; its views are reached through this field, not as
     * fields of this class.
     */
    public final ToolbarBinding toolbarLayout;

    /**
     * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
     * references, so several views can be shown or hidden with one call.
     */
    public final Group groupViews;

    public final View separator;

    /**
     * Seventeen views are passed in fixed order. A subclass must match this order exactly, because
     * adjacent parameters of the same type, such as the two TextInputEditText inputs, would
     * compile if swapped.
     */
    protected EditAccountMobileDialogBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final Barrier buttonBarrier, final ImageButton closeButton,
            final MaterialButton sendCodeButton, final MaterialButton changeNumberButton,
            final TextView subTitleText, final TextInputEditText mobileNumberInput,
            final TextView mobileNumberLabel, final TextInputEditText confirmNumberInput,
            final View divider, final TextView errorText, final FrameLayout progressBarLayout,
            final MaterialButton saveButton, final Spinner countrySpinner,
            final TextInputLayout mobileNumberLayout, final ToolbarBinding toolbarLayout,
            final Group groupViews, final View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBarrier = buttonBarrier;
        this.closeButton = closeButton;
        this.sendCodeButton = sendCodeButton;
        this.changeNumberButton = changeNumberButton;
        this.subTitleText = subTitleText;
        this.mobileNumberInput = mobileNumberInput;
        this.mobileNumberLabel = mobileNumberLabel;
        this.confirmNumberInput = confirmNumberInput;
        this.divider = divider;
        this.errorText = errorText;
        this.progressBarLayout = progressBarLayout;
        this.saveButton = saveButton;
        this.countrySpinner = countrySpinner;
        this.mobileNumberLayout = mobileNumberLayout;
        this.toolbarLayout = toolbarLayout;
        this.groupViews = groupViews;
        this.separator = separator;
    }

    /**
     * Delegates with DataBindingUtil's default component; the result is not attached to any
     * parent.
     */
    public static EditAccountMobileDialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditAccountMobileDialogBinding inflate(final LayoutInflater inflater,
            final Object bindingComponent) {
        return inflateInternal(inflater, R.layout.dialog_edit_account_mobile, null, false, bindingComponent);
    }
}
