/*
 * Locates the association form's views in a five-slot array and tracks one dirty bit. Slot 0, the
 * root relative layout, stays private. Slots 1 to 4 hold the two text inputs, the save button and
 * the progress container, reordered into the base constructor's parameter order. Nothing is bound
 * from expressions, so executeBindings only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAssociationAddEditBindingImpl extends FragmentAssociationAddEditBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.edittext_association, 1);
        viewIds.put(com.jobberman.R.id.edittext_role, 2);
        viewIds.put(com.jobberman.R.id.btn_save, 3);
        viewIds.put(com.jobberman.R.id.progress_bar_layout, 4);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public FragmentAssociationAddEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four ids in the table. Any slot mapBindings does
        // not fill stays null in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private FragmentAssociationAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means fully dirty; requestRebind schedules the pass that
                // clears it.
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
        // No local fields are observed, so every change report is ignored.
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
