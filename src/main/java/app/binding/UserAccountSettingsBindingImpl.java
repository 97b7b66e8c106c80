/*
 * Binds the account-settings layout, which has no variables but six included layouts: a toolbar
 * under the root and five sections under the content container. The five sections are observed as
 * local fields 0 to 4, each with its own dirty bit, while the toolbar is only held as a child.
 * invalidateAll, hasPendingBindings and executeBindings each fan out to all six children. This
 * binding's own flags only record that a rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class UserAccountSettingsBindingImpl extends UserAccountSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, includes the toolbar into slot 2. Slot 1, the content, includes five
        // sections into slots 3 to 7, three of which reuse the same generic summary layout.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"account_summary_generic_layout", "account_summary_generic_layout", "account_personal_details_layout", "account_summary_generic_layout", "account_summary_delete_layout"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.account_summary_generic_layout, R.layout.account_summary_generic_layout, R.layout.account_personal_details_layout, R.layout.account_summary_generic_layout, R.layout.account_summary_delete_layout});
        // No views are captured by id alone, so the array of 8 is filled only by the tagged root,
        // the content container and the includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ToolbarBinding toolbarLayout;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public UserAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private UserAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 covers one observed field per section include. The toolbar is not counted
        // and is never observed.
        super(bindingComponent, root, 5
            , (AccountDeleteBaseBinding) bindings[7]
            , (DialogButtonsBinding) bindings[3]
            , (DialogButtonsBinding) bindings[4]
            , (DialogButtonsBinding) bindings[6]
            , (PersonalDetailsBinding) bindings[5]
            , (LinearLayout) bindings[1]
            );
        // Each include becomes a child of this binding, so its pending work runs through
        // executeBindingsOn.
        setContainedBinding(deleteAccountLayout);
        setContainedBinding(firstSummaryLayout);
        setContainedBinding(secondSummaryLayout);
        setContainedBinding(thirdSummaryLayout);
        setContainedBinding(personalDetailsLayout);
        this.toolbarLayout = (ToolbarBinding) bindings[2];
        setContainedBinding(toolbarLayout);
        // Slot 0 is the root. Its binding tag is cleared after capture, as is the content
        // container's tag below.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order, not constructor argument order. The second
        // summary is 1, while the first summary is 3.
        switch (localFieldId) {
            case 0 :
                return onChangeDeleteAccountLayout((AccountDeleteBaseBinding) object, fieldId);
            case 1 :
                return onChangeSecondSummaryLayout((DialogButtonsBinding) object, fieldId);
            case 2 :
                return onChangePersonalDetailsLayout((PersonalDetailsBinding) object, fieldId);
            case 3 :
                return onChangeFirstSummaryLayout((DialogButtonsBinding) object, fieldId);
            case 4 :
                return onChangeThirdSummaryLayout((DialogButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeleteAccountLayout(AccountDeleteBaseBinding DeleteAccountLayout, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notification, fieldId 0, marks a section dirty. Other
            // property ids return false.
            case 0: {
                synchronized (this) {
                    // Bits per include: 0x1 delete, 0x2 second, 0x4 personal, 0x8 first, 0x10
                    // third. 0x20 is the full-refresh bit from invalidateAll().
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondSummaryLayout(DialogButtonsBinding SecondSummaryLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePersonalDetailsLayout(PersonalDetailsBinding PersonalDetailsLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstSummaryLayout(DialogButtonsBinding FirstSummaryLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdSummaryLayout(DialogButtonsBinding ThirdSummaryLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x20 replaces any per-section bits. Each child is invalidated too, so
                // all six rebind on the next pass.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        firstSummaryLayout.invalidateAll();
        secondSummaryLayout.invalidateAll();
        personalDetailsLayout.invalidateAll();
        thirdSummaryLayout.invalidateAll();
        deleteAccountLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Children are checked in turn after the parent's own flags, and the first dirty one
            // ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (firstSummaryLayout.hasPendingBindings()) {
            return true;
        }
        if (secondSummaryLayout.hasPendingBindings()) {
            return true;
        }
        if (personalDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (thirdSummaryLayout.hasPendingBindings()) {
            return true;
        }
        if (deleteAccountLayout.hasPendingBindings()) {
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
            // Every combination of flags does the same work: clear them and run each child's
            // pending bindings, from the toolbar through to the delete section.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(firstSummaryLayout);
        executeBindingsOn(secondSummaryLayout);
        executeBindingsOn(personalDetailsLayout);
        executeBindingsOn(thirdSummaryLayout);
        executeBindingsOn(deleteAccountLayout);
    }
}
