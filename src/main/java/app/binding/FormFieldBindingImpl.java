/*
 * Builds the form field binding from an inflated ConstraintLayout tree. mapBindings fills a
 * nine-slot array, with the root at index 0 and the eight mapped ids at 1 through 8, and the
 * private constructor casts each slot into the parent's fields. The layout has no variables or
 * observed fields, so the rebind cycle only toggles mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class FormFieldBindingImpl extends FormFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Barriers are mapped like any other view, so they take slots 3 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.text_content, 2);
        sViewsWithIds.put(R.id.barrier_edit_text, 3);
        sViewsWithIds.put(R.id.btn_dropdown, 4);
        sViewsWithIds.put(R.id.btn_clear, 5);
        sViewsWithIds.put(R.id.barrier_hr_line, 6);
        sViewsWithIds.put(R.id.hr_line, 7);
        sViewsWithIds.put(R.id.text_error, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = -1;

    public FormFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FormFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, bindings[5] (R.id.btn_clear) is
        // passed as clearButton and bindings[4] (R.id.btn_dropdown) as dropdownButton. Both are
        // ImageButtons, so swapping them would compile but wire each button to the other's field.
        super(bindingComponent, root, 0
            , (Barrier) bindings[3]
            , (Barrier) bindings[6]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // The ConstraintLayout root is held only in this class, and its tag is cleared once
        // mapping is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // The flags are non-zero from construction until executeBindings sets them to 0.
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
            mDirtyFlags = 0;
        }
    }
}
