/*
 * Abstract binding for the personal-details edit dialog layout. It exposes a save button, two
 * drop-down inputs, three text inputs with their input layouts, the root and progress frame, and
 * two nested bindings. A concrete subclass supplies every reference through the constructor
 * together with its local field count, and the fields stay final afterwards. The static inflate
 * methods build an instance: the one-argument form passes the default binding component to the
 * two-argument form, which inflates the personal-details dialog layout with no parent through the
 * data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public abstract class EditAccountPersonalDetailsBinding extends ViewDataBinding {

	@NonNull
	public final com.google.android.material.button.MaterialButton saveButton;

	@NonNull
	public final africa.roam.jobs.ui.view.DropDownInputText firstDropDown;

	@NonNull
	public final africa.roam.jobs.ui.view.DropDownInputText secondDropDown;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText firstInput;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText secondInput;

	@NonNull
	public final com.google.android.material.textfield.TextInputEditText thirdInput;

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final FrameLayout progressLayout;

	@NonNull
	public final app.binding.SocialLoginBinding toolbar;

	@NonNull
	public final com.google.android.material.textfield.TextInputLayout firstInputLayout;

	@NonNull
	public final com.google.android.material.textfield.TextInputLayout secondInputLayout;

	@NonNull
	public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;

	@NonNull
	public final ToolbarBinding toolbarLayout;

	/**
	 * All thirteen view and binding references are non-null parameters assigned in declaration
	 * order. Adding a view means adding a parameter here and an argument in the subclass's super
	 * call.
	 */
	protected EditAccountPersonalDetailsBinding(Object _bindingComponent, @NonNull View _root,
	              int _localFieldCount,
	              @NonNull com.google.android.material.button.MaterialButton saveButton,
	              @NonNull africa.roam.jobs.ui.view.DropDownInputText firstDropDown, @NonNull africa.roam.jobs.ui.view.DropDownInputText secondDropDown,
	              @NonNull com.google.android.material.textfield.TextInputEditText firstInput, @NonNull com.google.android.material.textfield.TextInputEditText secondInput, @NonNull com.google.android.material.textfield.TextInputEditText thirdInput,
	              @NonNull RelativeLayout rootLayout,
	              @NonNull FrameLayout progressLayout,
	              @NonNull app.binding.SocialLoginBinding toolbar,
	              @NonNull com.google.android.material.textfield.TextInputLayout firstInputLayout, @NonNull com.google.android.material.textfield.TextInputLayout secondInputLayout, @NonNull com.google.android.material.textfield.TextInputLayout thirdInputLayout,
	              @NonNull ToolbarBinding toolbarLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.saveButton = saveButton;
		this.firstDropDown = firstDropDown;
		this.secondDropDown = secondDropDown;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.rootLayout = rootLayout;
		this.progressLayout = progressLayout;
		this.toolbar = toolbar;
		this.firstInputLayout = firstInputLayout;
		this.secondInputLayout = secondInputLayout;
		this.thirdInputLayout = thirdInputLayout;
		this.toolbarLayout = toolbarLayout;
	}

  /**
   * Inflates this layout with the default binding component.
   * @param _layoutInflater The [LayoutInflater] on which the inflation should happen.
   */
  @NonNull
  public static EditAccountPersonalDetailsBinding inflate(@NonNull LayoutInflater _layoutInflater) {
    // Same as calling the two-argument form with DataBindingUtil's default component, which is
    // null when none has been set.
    return inflate(_layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout with the given binding component.
   * @param _layoutInflater The [LayoutInflater] on which the inflation should happen.
   */
  @NonNull
  @Deprecated
  public static EditAccountPersonalDetailsBinding inflate(
      @NonNull final LayoutInflater _layoutInflater, @Nullable final Object _bindingComponent) {
    // Passes no parent and attachToParent false, so the root comes back detached. The cast throws
    // if the runtime's binding for that layout is not this type.
    return (EditAccountPersonalDetailsBinding) ViewDataBinding.inflateInternal(
        _layoutInflater, R.layout.dialog_edit_account_personal_details, null, false, _bindingComponent);
  }
}
