/*
 * Concrete binding for the career-summary layout, which declares no variables or expressions. The
 * constructor maps the tagged views into an array and hands them to the parent by slot. The
 * dirty-flag methods only track whether a rebind is pending, and executeBindings has nothing to
 * write, so a rebind just clears the flag.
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

public class ProfileCareerSummaryBindingImpl extends ProfileCareerSummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot 0 is kept for the root, and each id maps to its slot in the bindings array. For
        // example, btn_save maps to 2, which the constructor casts to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edittext_career_summary, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.progress_bar_layout, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout2;

    public ProfileCareerSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 4: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileCareerSummaryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (TextInputEditText) bindings[1], (RelativeLayout) bindings[3]);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        // The root's layout tag was only needed by mapBindings, so it is cleared. setRootTag then
        // stores this binding on the root view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate-all bit. This also replaces the all-ones initial value,
            // because field initializers run before the constructor body.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
