/*
 * Typed view holder for the cached-accounts screen layout. It exposes the add-account button, the
 * account list and the included toolbar's own binding as final fields. It also offers inflate
 * entry points that build the layout detached from any parent. A concrete subclass supplies the
 * views it finds in the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCachedUserAccountsBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton addAccountButton;
    public final androidx.recyclerview.widget.RecyclerView accountsList;
    public final ToolbarBinding toolbar;

    protected ActivityCachedUserAccountsBinding(
        Object bindingComponent, View root, int localFieldCount
    , com.google.android.material.button.MaterialButton addAccountButton
    , androidx.recyclerview.widget.RecyclerView accountsList
    , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addAccountButton = addAccountButton;
        this.accountsList = accountsList;
        this.toolbar = toolbar;
    }

    /**
     * Uses the library's default binding component. The layout is inflated with no parent and is
     * not attached, so the caller must add the root view itself.
     */
    public static ActivityCachedUserAccountsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCachedUserAccountsBinding inflateWithComponent(LayoutInflater inflater, Object DataBindingComponent) {
        return (ActivityCachedUserAccountsBinding) ViewDataBinding.inflateInternal(inflater, com.jobberman.R.layout.activity_cached_user_accounts, null, false, DataBindingComponent);
    }

}
