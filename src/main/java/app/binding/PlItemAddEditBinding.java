/*
 * Abstract binding for an item layout with a title and three text lines. A subclass hands over the
 * four text views and its local field count, and the references are final after construction. The
 * list binding also uses it as the type of its included rows.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlItemAddEditBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.TextView titleView;

	@NonNull
	public final android.widget.TextView firstLineView;

	@NonNull
	public final android.widget.TextView secondLineView;

	@NonNull
	public final android.widget.TextView thirdLineView;

	protected PlItemAddEditBinding(Object _bindingComponent, @NonNull View _root,
	              int _localFieldCount,
	              @NonNull android.widget.TextView titleView,
	              @NonNull android.widget.TextView firstLineView,
	              @NonNull android.widget.TextView secondLineView,
	              @NonNull android.widget.TextView thirdLineView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.firstLineView = firstLineView;
		this.secondLineView = secondLineView;
		this.thirdLineView = thirdLineView;
	}
}
