package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

/**
 * Binds the account settings screen: a toolbar include at the root and five includes inside the
 * content layout.
 */
public class UserAccountSettingsBindingImpl extends UserAccountSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 root, 1 content, 2 toolbar, 3–7 the content includes.
        sIncludes = new androidx.databinding.ViewDataBinding.i_2(8);
        sIncludes.a(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        // Names, slots and layouts line up by position. Slot 5 is personal details, 7 is account
        // deletion, and 3, 4 and 6 are the generic summaries that the constructor casts as first,
        // second and third.
        sIncludes.a(1, new String[]{"account_summary_generic_layout", "account_summary_generic_layout", "account_personal_details_layout", "account_summary_generic_layout", "account_summary_delete_layout"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.account_summary_generic_layout, R.layout.account_summary_generic_layout, R.layout.account_personal_details_layout, R.layout.account_summary_generic_layout, R.layout.account_summary_delete_layout});
        // No views are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ToolbarBinding toolbarLayout;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public UserAccountSettingsBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.N(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private UserAccountSettingsBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, the content includes. The toolbar is not observed.
        super(bindingComponent, root, 5
            , (AccountDeleteBaseBinding) bindings[7]
            , (DialogButtonsBinding) bindings[3]
            , (DialogButtonsBinding) bindings[4]
            , (DialogButtonsBinding) bindings[6]
            , (PersonalDetailsBinding) bindings[5]
            , (LinearLayout) bindings[1]
            );
        Z(deleteAccountLayout);
        Z(firstSummaryLayout);
        Z(secondSummaryLayout);
        Z(thirdSummaryLayout);
        Z(personalDetailsLayout);
        this.toolbarLayout = (ToolbarBinding) bindings[2];
        Z(toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        a0(root);
        // Invalidate all
        F();
    }

    /**
     * Field ids do not follow slot order: 0 delete, 1 second, 2 personal, 3 first, 4 third.
     */
    @Override
    protected boolean O(int localFieldId, Object object, int fieldId) {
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
            case 0: {
                synchronized (this) {
                    // Bits per include: 0x1 delete, 0x2 second, 0x4 personal, 0x8 first, 0x10
                    // third. 0x20 is the full-refresh bit from F().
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
    public void F() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.F();
        firstSummaryLayout.F();
        secondSummaryLayout.F();
        personalDetailsLayout.F();
        thirdSummaryLayout.F();
        deleteAccountLayout.F();
        X();
    }

    @Override
    public boolean D() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.D()) {
            return true;
        }
        if (firstSummaryLayout.D()) {
            return true;
        }
        if (secondSummaryLayout.D()) {
            return true;
        }
        if (personalDetailsLayout.D()) {
            return true;
        }
        if (thirdSummaryLayout.D()) {
            return true;
        }
        if (deleteAccountLayout.D()) {
            return true;
        }
        return false;
    }

    @Override
    protected void m() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        u(toolbarLayout);
        u(firstSummaryLayout);
        u(secondSummaryLayout);
        u(personalDetailsLayout);
        u(thirdSummaryLayout);
        u(deleteAccountLayout);
    }
}
