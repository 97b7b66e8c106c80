/*
 * Concrete binding for the reset-password layout. A static table gives each tagged view id a slot
 * from 1 to 12, and mapBindings fills a 13-slot array with slot 0 for the root. The constructor
 * casts those slots into the parent's scroll view, card, email, password, confirm-password, hint,
 * progress and button fields. The layout binds no variables, so invalidation only sets one flag
 * and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

public class ResetPasswordBindingImpl extends ResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Every view is found by id only; slot numbers here must match the indices the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_layout, 1);
        sViewsWithIds.put(R.id.form_card_view, 2);
        sViewsWithIds.put(R.id.email_input_layout, 3);
        sViewsWithIds.put(R.id.email_edit_text, 4);
        sViewsWithIds.put(R.id.password_input_layout, 5);
        sViewsWithIds.put(R.id.password_edit_text, 6);
        sViewsWithIds.put(R.id.pasword_minimum_chars_text_view, 7);
        sViewsWithIds.put(R.id.confirm_password_input_layout, 8);
        sViewsWithIds.put(R.id.confirm_password_edit_text, 9);
        sViewsWithIds.put(R.id.confirm_pasword_minimum_chars_text_view, 10);
        sViewsWithIds.put(R.id.reset_button, 11);
        sViewsWithIds.put(R.id.progress_bar_layout, 12);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 13 slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The parent takes views in its own parameter order, not slot order. The confirm-password
        // edit text is slot 9 and comes first, while the scroll view (form_layout, slot 1) is
        // seventh. A wrong index throws ClassCastException only when the types differ; swapping
        // two TextInputEditText slots would run silently.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[10]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (CardView) bindings[2]
                , (ScrollView) bindings[1]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[12]
                , (Button) bindings[11]
        );
        // The root stays in slot 0 and is held privately here. Callers reach it through getRoot().
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, meaning invalidate all. It also overwrites the all-ones
            // initial value, because the field initializer has already run by the time the
            // constructor calls this.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed. The read uses the same lock as the
            // writers.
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
        // There is nothing to bind, so the pass only resets the flags, and hasPendingBindings is
        // false afterwards.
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
