/*
 * Places the certificate form's views into a six-slot array and keeps one dirty bit for rebinds.
 * Slot 0 is the private root relative layout. The id table puts the title input at 1, the type and
 * year drop-downs at 2 and 3, the save button at 4 and the progress container at 5. The
 * constructor reorders these into the base parameters and triggers the first rebind, which only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCertsAwardsAddEditBindingImpl extends FragmentCertsAwardsAddEditBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.edittext_title, 1);
        viewIds.put(com.jobberman.R.id.dropdown_type, 2);
        viewIds.put(com.jobberman.R.id.dropdown_year_received, 3);
        viewIds.put(com.jobberman.R.id.btn_save, 4);
        viewIds.put(com.jobberman.R.id.progress_bar_layout, 5);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public FragmentCertsAwardsAddEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private FragmentCertsAwardsAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter position. Swapping slots 2 and 3
        // would silently swap the type and year drop-downs, since both have the same type.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (africa.roam.jobs.ui.view.DropDownInputText) bindings[2]
            , (africa.roam.jobs.ui.view.DropDownInputText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(
        int localClassFieldId, Object localClassFieldObj, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // The reset runs under the same lock that invalidateAll uses, so it cannot interleave with
        // a concurrent invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
