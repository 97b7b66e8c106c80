/*
 * Binds the personal-details editing layout, which embeds two other bound layouts, a toolbar and a
 * social-accounts section, alongside its own form views. mapBindings fills a fourteen-slot array.
 * Slot 0 is the root relative layout, slot 1 an inner linear layout, slots 2 and 3 the two
 * included bindings, and slots 4 to 13 the input layouts, edit texts, drop-downs, save button and
 * progress frame. Both included bindings are registered as contained, and invalidation, pending
 * checks and rebinds all cascade to them. Three dirty bits are used: one per included binding and
 * one for the whole layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PersonalDetailsBindingImpl2 extends EditAccountPersonalDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Layouts included directly under the root, slot 0, go to slot 2; the one under the inner
        // container, slot 1, goes to slot 3.
        includes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {com.jobberman.R.layout.toolbar_layout});
        includes.setIncludes(1, 
            new String[] {"account_social_accounts_layout"},
            new int[] {3},
            new int[] {com.jobberman.R.layout.account_social_accounts_layout});
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.textinput_first_name, 4);
        viewIds.put(com.jobberman.R.id.edittext_first_name, 5);
        viewIds.put(com.jobberman.R.id.textinput_last_name, 6);
        viewIds.put(com.jobberman.R.id.edittext_last_name, 7);
        viewIds.put(com.jobberman.R.id.textinput_date_of_birth, 8);
        viewIds.put(com.jobberman.R.id.edittext_date_of_birth, 9);
        viewIds.put(com.jobberman.R.id.dropdown_nationality, 10);
        viewIds.put(com.jobberman.R.id.dropdown_gender, 11);
        viewIds.put(com.jobberman.R.id.button_save, 12);
        viewIds.put(com.jobberman.R.id.progress_bar_layout, 13);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout containerLayout;

    public PersonalDetailsBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private PersonalDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed included bindings. The root in slot 0
        // goes to the base constructor, and no root field is declared here; the tag clearing below
        // uses the inherited rootLayout.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (africa.roam.jobs.ui.view.DropDownInputText) bindings[11]
            , (africa.roam.jobs.ui.view.DropDownInputText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            , (SocialLoginBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (ToolbarBinding) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two per-include bits 0x1 and 0x2 and marks the whole layout
                // dirty. Both included bindings are then invalidated so they rebind as well.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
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
    protected boolean onFieldChange(
        int localClassFieldId, Object localClassFieldObj, int fieldId) {
        switch (localClassFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarBinding) localClassFieldObj, fieldId);
            case 1 :
                return onChangeAccountSocialAccountsLayout((SocialLoginBinding) localClassFieldObj, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the toolbar binding. A change with field id 0 sets bit 0x1 and returns
     * true, so the base class schedules a rebind.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 1, the social-accounts binding, which owns bit 0x2; any other
     * field id is ignored.
     */
    private boolean onChangeAccountSocialAccountsLayout(SocialLoginBinding AccountSocialAccountsLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings here, since this layout has no
        // expressions of its own to evaluate.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
