/*
 * Abstract view binding holding one material button; a subclass passes in the button it located
 * and its local field count, and the field is final after construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountDeleteBaseBinding extends ViewDataBinding {

	@NonNull
	public final com.google.android.material.button.MaterialButton deleteButton;

	protected AccountDeleteBaseBinding(Object _bindingComponent, @NonNull View _root,
	              int _localFieldCount,
	              @NonNull com.google.android.material.button.MaterialButton deleteButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.deleteButton = deleteButton;
	}
}
