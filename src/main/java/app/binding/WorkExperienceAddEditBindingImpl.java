/*
 * Fills the work-experience form binding with its views and nothing more. A static id table
 * assigns each captured view a slot in the array built by mapBindings, and the constructor casts
 * those slots into the superclass fields in that type's parameter order. There are no variables,
 * observed fields or included layouts. The dirty flag therefore only tracks whether the initial
 * rebind is still pending, and executeBindings just clears it.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public class WorkExperienceAddEditBindingImpl extends WorkExperienceAddEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is handed to mapBindings.
        sIncludes = null;
        // Each view id maps to slots 1 to 21, and slot 0 is the tagged root. A view missing from
        // this table stays out of the array, and its superclass field would receive null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textinput_employer_name, 1);
        sViewsWithIds.put(R.id.edittext_employer_name, 2);
        sViewsWithIds.put(R.id.textinput_job_title, 3);
        sViewsWithIds.put(R.id.edittext_job_title, 4);
        sViewsWithIds.put(R.id.dropdown_job_level, 5);
        sViewsWithIds.put(R.id.dropdown_country, 6);
        sViewsWithIds.put(R.id.dropdown_industry, 7);
        sViewsWithIds.put(R.id.dropdown_function, 8);
        sViewsWithIds.put(R.id.dropdown_salary, 9);
        sViewsWithIds.put(R.id.dropdown_worktype, 10);
        sViewsWithIds.put(R.id.textinput_city, 11);
        sViewsWithIds.put(R.id.edittext_city, 12);
        sViewsWithIds.put(R.id.textinput_start_date, 13);
        sViewsWithIds.put(R.id.edittext_start_date, 14);
        sViewsWithIds.put(R.id.textinput_end_date, 15);
        sViewsWithIds.put(R.id.edittext_end_date, 16);
        sViewsWithIds.put(R.id.checkbox_currently_work_here, 17);
        sViewsWithIds.put(R.id.textinput_job_responsibilities, 18);
        sViewsWithIds.put(R.id.edittext_job_responsibilities, 19);
        sViewsWithIds.put(R.id.btn_save, 20);
        sViewsWithIds.put(R.id.progress_bar, 21);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The constructor's invalidateAll() call replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public WorkExperienceAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the root plus the 21 entries in the id table. A new entry needs this
        // count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private WorkExperienceAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange() has nothing to handle.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[20]
            , (CheckBox) bindings[17]
            , (DropDownInputText) bindings[6]
            , (DropDownInputText) bindings[8]
            , (DropDownInputText) bindings[7]
            , (DropDownInputText) bindings[5]
            , (DropDownInputText) bindings[9]
            , (DropDownInputText) bindings[10]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[19]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[14]
            , (RelativeLayout) bindings[21]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[13]
            );
        // The root is located through its binding tag. Clearing the tag after capture leaves it
        // free for other use, and setRootTag then stores this binding on the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no notification can arrive here, so every change reports
        // false.
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x1 marks the full refresh. Any nonzero value makes
                // hasPendingBindings report work until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This layout has no children, so only its own flag decides whether work is pending.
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
    protected void executeBindings() {
        // Resetting the flags is the whole pass, because this layout has no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
