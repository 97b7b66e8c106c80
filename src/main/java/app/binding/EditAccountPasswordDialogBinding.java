/*
 * Abstract binding for the password-edit dialog layout, exposing its save button, three password
 * inputs with their input layouts, a progress frame and the nested toolbar binding. The static
 * inflate methods build it: the one-argument form supplies the default binding component and
 * delegates to the two-argument form, which inflates the dialog layout through the data binding
 * runtime. A concrete subclass receives every view in its own constructor and passes them up with
 * its local field count.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public abstract class EditAccountPasswordDialogBinding extends ViewDataBinding {

	@NonNull
	public final com.google.android.material.button.MaterialButton saveButton;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText oldPasswordInput;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText newPasswordInput;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;

	@NonNull
	public final FrameLayout progressLayout;

	@NonNull
	public final com.google.android.material.textfield.TextInputLayout oldPasswordLayout;

	@NonNull
	public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;

	@NonNull
	public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;

	/**
	 * A nested binding rather than a view, so its bindings are run and invalidated through the
	 * concrete subclass.
	 */
	@NonNull
	public final ToolbarBinding toolbar;

	/**
	 * Every argument is annotated non-null, so the subclass's mapped array must supply each view.
	 */
	protected EditAccountPasswordDialogBinding(Object _bindingComponent, @NonNull View _root,
	              int _localFieldCount,
	              @NonNull com.google.android.material.button.MaterialButton saveButton,
	              @NonNull com.google.android.material.textfield.TextInputEditText oldPasswordInput, @NonNull com.google.android.material.textfield.TextInputEditText newPasswordInput, @NonNull com.google.android.material.textfield.TextInputEditText confirmPasswordInput,
	              @NonNull FrameLayout progressLayout,
	              @NonNull com.google.android.material.textfield.TextInputLayout oldPasswordLayout, @NonNull com.google.android.material.textfield.TextInputLayout newPasswordLayout, @NonNull com.google.android.material.textfield.TextInputLayout confirmPasswordLayout,
	              @NonNull ToolbarBinding toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.saveButton = saveButton;
		this.oldPasswordInput = oldPasswordInput;
		this.newPasswordInput = newPasswordInput;
		this.confirmPasswordInput = confirmPasswordInput;
		this.progressLayout = progressLayout;
		this.oldPasswordLayout = oldPasswordLayout;
		this.newPasswordLayout = newPasswordLayout;
		this.confirmPasswordLayout = confirmPasswordLayout;
		this.toolbar = toolbar;
	}

  /**
   * Inflates this layout with the default binding component.
   * @param _layoutInflater The [LayoutInflater] on which the inflation should happen.
   */
  @NonNull
  public static EditAccountPasswordDialogBinding inflate(@NonNull LayoutInflater _layoutInflater) {
    return inflate(_layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout with the given binding component.
   * @param _layoutInflater The [LayoutInflater] on which the inflation should happen.
   */
  @NonNull
  @Deprecated
  public static EditAccountPasswordDialogBinding inflate(
      @NonNull final LayoutInflater _layoutInflater, @Nullable final Object _bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root to a container. The
    // cast assumes the runtime produced a subclass of this type for that layout; otherwise it
    // throws ClassCastException.
    return (EditAccountPasswordDialogBinding) ViewDataBinding.inflateInternal(
        _layoutInflater, R.layout.dialog_edit_account_password, null, false, _bindingComponent);
  }
}
