/*
 * Maps the forgot-password layout's views into a six-slot array and keeps a single dirty bit. Slot
 * 0 is the root relative layout, held here and not exposed. Slots 1 to 5 come from the id table
 * and are passed to the base constructor in the order it expects rather than in slot order. No
 * variables or observed fields exist, so executeBindings only clears the flag and
 * hasPendingBindings reports the flag alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // A null include table means this layout embeds no other bound layouts.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.form_layout, 1);
        viewIds.put(com.jobberman.R.id.email_input_layout, 2);
        viewIds.put(com.jobberman.R.id.email_edit_text, 3);
        viewIds.put(com.jobberman.R.id.reset_button, 4);
        viewIds.put(com.jobberman.R.id.progress_bar_layout, 5);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. requestRebind then schedules
                // executeBindings, which resets the flag to zero.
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
    protected boolean onFieldChange(
        int localClassFieldId, Object localClassFieldObj, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
