/*
 * Abstract binding for a progress overlay layout exposing its relative-layout root, an icon, a
 * progress bar, title and message texts and a close icon. A subclass finds the six views and
 * passes them with its local field count, and the references are final after the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressOverlayBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final android.widget.ImageView iconView;

	@NonNull
	public final android.widget.ProgressBar progressBar;

	@NonNull
	public final android.widget.TextView titleView;

	@NonNull
	public final android.widget.TextView messageView;

	@NonNull
	public final android.widget.ImageView closeIcon;

	protected ProgressOverlayBinding(Object _bindingComponent, @NonNull View _root,
	              int _localFieldCount,
	              @NonNull RelativeLayout rootLayout,
	              @NonNull android.widget.ImageView iconView,
	              @NonNull android.widget.ProgressBar progressBar,
	              @NonNull android.widget.TextView titleView,
	              @NonNull android.widget.TextView messageView,
	              @NonNull android.widget.ImageView closeIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.iconView = iconView;
		this.progressBar = progressBar;
		this.titleView = titleView;
		this.messageView = messageView;
		this.closeIcon = closeIcon;
	}
}
