/*
 * Builds the portfolio form binding. mapBindings fills a five-slot array from the inflated
 * RelativeLayout tree, with the root at 0 and the four mapped ids at 1 through 4. The private
 * constructor casts each slot into the parent's fields. The layout has no variables, so rebinding
 * only sets and clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

public class PortfolioAddEditBindingImpl extends PortfolioAddEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1 and the link slot 2; the constructor below passes them in the
        // reverse order to fit the parent's parameters.
        sViewsWithIds.put(R.id.edittext_title, 1);
        sViewsWithIds.put(R.id.edittext_link, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.progress_bar_layout, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = -1;

    public PortfolioAddEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PortfolioAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 (link) before slot 1 (title), matching the parent constructor's order.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (RelativeLayout) bindings[4]
            );
        // The RelativeLayout root is held only here, and its tag is cleared once mapping is done.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the rebind; hasPendingBindings stays true until
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work of a rebind, because the layout declares no expressions.
            mDirtyFlags = 0;
        }
    }
}
