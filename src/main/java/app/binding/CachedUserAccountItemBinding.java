/*
 * Exposes the active icon, domain flag image, email text and full name text of the
 * item_cached_user_account row as final fields, set once by the subclass constructor. The inflate
 * pair is the entry point: the short form supplies DataBindingUtil's default component, and the
 * long form inflates the layout through inflateInternal, optionally attaching it to the given
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public abstract class CachedUserAccountItemBinding extends ViewDataBinding {

    public final ImageView activeIcon;

    public final ImageView domainFlagImage;

    public final TextView emailText;

    public final TextView fullNameText;

    protected CachedUserAccountItemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView activeIcon, final ImageView domainFlagImage,
            final TextView emailText, final TextView fullNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeIcon = activeIcon;
        this.domainFlagImage = domainFlagImage;
        this.emailText = emailText;
        this.fullNameText = fullNameText;
    }

    /**
     * Passing a parent with attachToRoot false gives the inflated row layout params from that
     * parent without adding it, so the caller must add the view itself.
     */
    public static CachedUserAccountItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CachedUserAccountItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_cached_user_account, root, attachToRoot, bindingComponent);
    }
}
