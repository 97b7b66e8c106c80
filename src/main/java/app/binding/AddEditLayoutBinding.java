/*
 * Holds typed references to the views of the pl_add_edit_layout layout: back and close buttons,
 * title and subtitle texts, three rows that are themselves PlItemAddEditBinding instances, and a
 * footer held as a WeightItemBinding. Callers obtain an instance through inflate, which passes the
 * layout id to the data binding library's inflateInternal. The subclass it returns fills these
 * final fields once, in the constructor, so they never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public abstract class AddEditLayoutBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton closeButton;

    public final TextView titleText;

    public final PlItemAddEditBinding firstRow;

    public final PlItemAddEditBinding secondRow;

    public final PlItemAddEditBinding thirdRow;

    public final TextView subtitleText;

    public final WeightItemBinding footerLayout;

    protected AddEditLayoutBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageButton backButton,
            final ImageButton closeButton, final TextView titleText,
            final PlItemAddEditBinding firstRow, final PlItemAddEditBinding secondRow,
            final PlItemAddEditBinding thirdRow, final TextView subtitleText,
            final WeightItemBinding footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    /**
     * Resolves DataBindingUtil's default component and delegates to the four-argument overload.
     * root and attachToRoot follow LayoutInflater rules, so a null root with false yields a view
     * tree that is not added to any parent.
     */
    public static AddEditLayoutBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddEditLayoutBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object bindingComponent) {
        // Any bindingComponent passed here is forwarded unchanged; the three-argument overload is
        // the path that supplies the default one.
        return inflateInternal(inflater, R.layout.pl_add_edit_layout, root, attachToRoot, bindingComponent);
    }
}
