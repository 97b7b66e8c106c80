/*
 * Builds the education form binding from an inflated view tree. mapBindings walks the tree once,
 * placing the root at index 0 and each view whose id appears in sViewsWithIds at its mapped index,
 * and the private constructor casts those slots into the parent's fields. The layout declares no
 * variables and observes no fields, so the rebind cycle started by invalidateAll only sets and
 * clears mDirtyFlags and never touches a view. Order in the constructor matters: the root tag is
 * cleared and the binding stored on the root before the first rebind is requested.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public class EducationAddEditBindingImpl extends EducationAddEditBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the indices run from 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textinput_institution, 1);
        sViewsWithIds.put(R.id.edittext_institution, 2);
        sViewsWithIds.put(R.id.dropdown_minimum_qualification, 3);
        sViewsWithIds.put(R.id.textinput_qualification, 4);
        sViewsWithIds.put(R.id.edittext_qualification, 5);
        sViewsWithIds.put(R.id.textinput_start_date, 6);
        sViewsWithIds.put(R.id.edittext_start_date, 7);
        sViewsWithIds.put(R.id.textinput_end_date, 8);
        sViewsWithIds.put(R.id.edittext_end_date, 9);
        sViewsWithIds.put(R.id.checkbox_still_studying, 10);
        sViewsWithIds.put(R.id.textinput_description, 11);
        sViewsWithIds.put(R.id.edittext_description, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = -1;

    public EducationAddEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots: index 0 for the root plus the 14 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EducationAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the id map assigned. For example, R.id.btn_save maps to 13, so
        // bindings[13] becomes saveButton. The argument order must match the parent constructor's
        // parameters, not the slot numbers. The 0 is the local field count, because the layout has
        // no observable fields.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (CheckBox) bindings[10]
            , (DropDownInputText) bindings[3]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (RelativeLayout) bindings[14]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            );
        // The root is not in the id map, so it is reached through slot 0. Its view tag is cleared
        // once mapBindings is done with it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so a reset cannot
        // interleave with a check or a clear.
        synchronized(this) {
                // A single bit is enough because there is nothing to track per variable; any
                // non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now. Callers that need
        // the result at once call executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1 and are set to 1 in the constructor, so this reports true from
            // creation until the first executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false reports that the variable id was not accepted, whatever id is passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, and returning false reports
        // that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags, because the layout binds no expressions and there are no
        // view updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
