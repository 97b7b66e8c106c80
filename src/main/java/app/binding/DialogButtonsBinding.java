/*
 * Abstract view binding for a dialog holding an action button, a title and a message view. A
 * subclass locates the three views and passes them with its local field count, after which the
 * references are final.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.Button actionButton;

	@NonNull
	public final android.widget.TextView titleView;

	@NonNull
	public final android.widget.TextView messageView;

	protected DialogButtonsBinding(Object _bindingComponent, @NonNull View _root,
	              int _localFieldCount,
	              @NonNull android.widget.Button actionButton,
	              @NonNull android.widget.TextView titleView,
	              @NonNull android.widget.TextView messageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.titleView = titleView;
		this.messageView = messageView;
	}
}
