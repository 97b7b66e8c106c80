/*
 * Finds the views of the cached-accounts layout and tracks whether a rebind is due. The static
 * tables tell mapBindings where each view lands in a four-slot array: slot 0 is the root
 * coordinator layout, slot 1 the included toolbar binding, and slots 2 and 3 the list and the
 * button. The constructor registers the toolbar as a contained binding and calls invalidateAll, so
 * the first rebind is scheduled at once. Rebinds clear the dirty bits and pass straight on to the
 * toolbar, since this layout binds no expressions of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCachedUserAccountsBindingImpl extends ActivityCachedUserAccountsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Layouts included inside the view in slot 0, the root, are stored from slot 1; the
        // toolbar layout's binding lands there.
        includes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.jobberman.R.layout.toolbar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.recyclerview_user_accounts, 2);
        viewIds.put(com.jobberman.R.id.button_add_account, 3);
    }
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityCachedUserAccountsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ActivityCachedUserAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one observed field, the toolbar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the toolbar's 0x1 and marks the whole layout dirty; the
                // toolbar is invalidated too so that its own views rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localClassFieldId, Object localClassFieldObj, int fieldId) {
        switch (localClassFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarBinding) localClassFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
