/*
 * Builds the languages form binding. mapBindings fills a five-slot array from the inflated
 * RelativeLayout tree, with the root at 0 and the four mapped ids at 1 through 4. The private
 * constructor casts each slot into the parent's fields. The layout has no variables, so rebinding
 * only clears mDirtyFlags.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jobberman.R;

public class LanguagesAddEditBindingImpl extends LanguagesAddEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are slot indices. For example, R.id.btn_save takes slot 3 and becomes
        // saveButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dropdown_language, 1);
        sViewsWithIds.put(R.id.dropdown_proficiency, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.progress_bar_layout, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = -1;

    public LanguagesAddEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LanguagesAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is save button, language, proficiency, progress container. This
        // matches the parent constructor rather than the slot numbers 3, 1, 2, 4.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (DropDownInputText) bindings[1]
            , (DropDownInputText) bindings[2]
            , (RelativeLayout) bindings[4]
            );
        // The root view is kept only in this class, and its tag is cleared after mapping.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // From here until the scheduled executeBindings runs, hasPendingBindings returns true.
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
            // Resetting to 0 ends the pending state; there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
}
