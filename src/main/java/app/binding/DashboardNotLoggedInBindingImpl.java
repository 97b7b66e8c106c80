/*
 * Resolves the not-logged-in dashboard views into a six-slot array. The material card is the root
 * in slot 0, and the rest are placed by the id table. The card is both the root and the exposed
 * notLoggedInCard field, so no separate root field is kept. One dirty bit tracks rebinds; with no
 * variables or observed fields, a rebind just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DashboardNotLoggedInBindingImpl extends DashboardNotLoggedInBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.dashboard_not_logged_in_view, 1);
        viewIds.put(com.jobberman.R.id.not_logged_in_title_text, 2);
        viewIds.put(com.jobberman.R.id.login_to_view_message, 3);
        viewIds.put(com.jobberman.R.id.sign_up_user, 4);
        viewIds.put(com.jobberman.R.id.login_in_user, 5);
    }
    private long mDirtyFlags = -1L;

    public DashboardNotLoggedInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private DashboardNotLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the field named rootLayout, the constraint layout found by id. The actual
        // root, slot 0, is passed last as notLoggedInCard.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // The card is the root here, so clearing its tag is the root-tag reset that other holders
        // do on a separate root field.
        this.notLoggedInCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x1, replacing the all-ones start value; executeBindings later
                // drops it back to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
