/*
 * Holds typed references to the reset password screen's views. These are three password fields
 * (password, new password, confirm), each with its TextInputLayout, plus title and description
 * texts, a card, a scroll view, a progress bar and the reset button. The static inflate methods
 * inflate R.layout.activity_reset_password detached from any parent and cast what inflateInternal
 * returns to this type. The concrete binding for that layout calls the protected constructor with
 * the views in parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

/**
 * Binding for views in reset_password activity layout.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText newPasswordEditText;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText confirmPasswordEditText;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button resetButton;

    /**
     * Views are stored one-to-one in parameter order. The three edit-text and layout pairs share
     * types, so passing passwordEditText where newPasswordEditText belongs would compile but bind
     * the wrong field.
     */
    protected ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputEditText newPasswordEditText, TextInputLayout newPasswordLayout,
            TextView titleText, TextInputEditText confirmPasswordEditText,
            TextInputLayout confirmPasswordLayout, CardView cardView, ScrollView scrollView,
            TextInputEditText passwordEditText, TextInputLayout passwordLayout,
            TextView descriptionText, ProgressBar progressBar, Button resetButton) {
        super(bindingComponent, root, localFieldCount);
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordLayout = newPasswordLayout;
        this.titleText = titleText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
    }

    /**
     * Binds the views and root layout and returns the binding.
     */
    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default DataBindingComponent, null unless one was installed app-wide, to the
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the views and root layout and returns the binding.
     */
    @Deprecated
    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so nothing is attached; the caller sets
        // getRoot() as content or adds it to a container.
        return ((ResetPasswordBinding)inflateInternal(inflater, R.layout.activity_reset_password, null, false, component));
    }
}
