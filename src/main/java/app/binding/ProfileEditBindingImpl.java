/*
 * Connects the inflated profile-edit layout to typed view fields. A static table maps view ids to
 * slots in the array that mapBindings fills, and the constructor casts each slot into the
 * superclass fields. The layout binds no variables, so the only dynamic state is the dirty-flag
 * word plus the one included layout. Invalidation, the pending-work check and execution are all
 * forwarded to that child binding. The constructor must finish with invalidateAll() so that the
 * first rebind also runs the included layout's bindings.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 21 to match the view count passed to mapBindings() in the constructor, so slots 0–20 are
        // valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 1, the content layout, holds one include inflated from pl_profile_picture_layout
        // whose result lands in slot 2. For an include, mapBindings stores the child binding
        // object in the slot rather than a view, which is why slot 2 is later cast to a binding
        // type.
        sIncludes.setIncludes(1, new String[]{"pl_profile_picture_layout"}, new int[]{2}, new int[]{R.layout.pl_profile_picture_layout});
        // Views found only by id take slots 3 to 20 here. Any id not listed is not captured in the
        // array, so a new view needs both an entry and a constructor cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edittext_headline, 3);
        sViewsWithIds.put(R.id.dropdown_highest_qualification, 4);
        sViewsWithIds.put(R.id.dropdown_current_job_function, 5);
        sViewsWithIds.put(R.id.dropdown_current_years_experience, 6);
        sViewsWithIds.put(R.id.dropdown_current_location, 7);
        sViewsWithIds.put(R.id.dropdown_current_preferred_locations, 8);
        sViewsWithIds.put(R.id.dropdown_current_preferred_job_functions, 9);
        sViewsWithIds.put(R.id.edittext_salary_expectation, 10);
        sViewsWithIds.put(R.id.dropdown_work_type, 11);
        sViewsWithIds.put(R.id.checkbox_looking_for_job, 12);
        sViewsWithIds.put(R.id.dropdown_availability, 13);
        sViewsWithIds.put(R.id.expat_repat_layout, 14);
        sViewsWithIds.put(R.id.expat_repat_rgroup, 15);
        sViewsWithIds.put(R.id.expat_repat_button_1, 16);
        sViewsWithIds.put(R.id.expat_repat_button_2, 17);
        sViewsWithIds.put(R.id.expat_repat_button_3, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
        sViewsWithIds.put(R.id.progress_bar_layout, 20);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout3;
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Any nonzero value makes hasPendingBindings() report pending work. The constructor's invalidateAll() call replaces this
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included layout, as handled in onFieldChange(). Casts follow the
        // superclass parameter order, not slot order; for example, slot 19 (btn_save) comes first.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[19]
            , (CheckBox) bindings[12]
            , (DropDownInputText) bindings[13]
            , (DropDownInputText) bindings[5]
            , (DropDownInputText) bindings[7]
            , (DropDownInputText) bindings[9]
            , (DropDownInputText) bindings[8]
            , (DropDownInputText) bindings[6]
            , (DropDownInputText) bindings[4]
            , (DropDownInputText) bindings[11]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[10]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[18]
            , (LinearLayout) bindings[14]
            , (RadioGroup) bindings[15]
            , (ProgressOverlayBinding) bindings[2]
            , (RelativeLayout) bindings[20]
            );
        // Slots 0 and 1 are located through binding tags. Clearing the tags after capture leaves
        // them free for other use.
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Makes the included binding a child of this one, so its pending work runs through
        // executeBindingsOn below.
        setContainedBinding(profileSectionView);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is observed, matching the count of 1 passed to super. Any other id
        // reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeProfilePictureLayout((ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfilePictureLayout(ProgressOverlayBinding ProfilePictureLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties notification. Returning true asks the framework to
            // schedule a rebind, while any other property id is ignored.
            case 0: {
                synchronized (this) {
                    // Bit 0x1 marks a change reported by the included layout. Bit 0x2 is the
                    // full-refresh bit set by invalidateAll().
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR drops a pending 0x1 bit, because a full refresh
                // covers it. The child is invalidated as well, so both layouts rebind.
                mDirtyFlags = 0x2L;
        }
        profileSectionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The child is checked outside this lock, after the parent's own flags. Either one
            // being dirty reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileSectionView.hasPendingBindings()) {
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
    protected void executeBindings() {
            synchronized(this) {
                // Every flag combination leads to the same work: clear the flags and run the
                // child's pending bindings, because this layout has no expressions of its own.
                mDirtyFlags = 0x0L;
            }
            executeBindingsOn(profileSectionView);
    }
}
