/*
 * Concrete binding for the apply-warning dialog. The public constructor lets mapBindings collect
 * the root and six id-tagged views into a seven-slot array. The private constructor casts each
 * slot into the base constructor and ties the root view to this binding. With no variables or
 * observed fields, the dirty flag only records that a first pass is due: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class DialogApplyWarningBindingImpl extends DialogApplyWarningBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // View ids mapped to their index in the bindings array
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.button_back, 1);
                sViewsWithIds.put(R.id.text_header, 2);
                sViewsWithIds.put(R.id.text_body, 3);
                sViewsWithIds.put(R.id.text_sub_body, 4);
                sViewsWithIds.put(R.id.button_edit_profile, 5);
                // Six ids take slots 1 to 6 and the root takes slot 0, which is why mapBindings is
                // asked for seven slots.
                sViewsWithIds.put(R.id.button_apply_anyway, 6);
        }

        private final LinearLayout rootLayout;

        /**
         * Begins as -1, so any pending check before the first executeBindings returns true. The
         * constructor's invalidateAll narrows it to 1.
         */
        private long mDirtyFlags = -1L;

        public DialogApplyWarningBindingImpl(final DataBindingComponent bindingComponent,
                final View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }

        @Override
        public boolean hasPendingBindings() {
                // The flag is read under the same lock that invalidateAll and executeBindings use
                // to write it, so a check from another thread sees a consistent value.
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
        public void invalidateAll() {
                synchronized(this) {
                        mDirtyFlags = 1;
                }
                requestRebind();
        }

        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object,
                final int fieldId) {
                return false;
        }

        @Override
        protected void executeBindings() {
                synchronized(this) {
                        mDirtyFlags = 0;
                }
        }

        private DialogApplyWarningBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
                // Arguments follow the base constructor order, not slot order. applyAnywayButton
                // comes first but reads bindings[6], from button_apply_anyway, while backButton
                // reads bindings[1] and headerText reads bindings[2].
                super(bindingComponent, root, 0
                        , (com.google.android.material.button.MaterialButton) bindings[6]
                        , (android.widget.ImageButton) bindings[1]
                        , (com.google.android.material.button.MaterialButton) bindings[5]
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[2]
                        , (android.widget.TextView) bindings[4]
                        );
                // Clearing the tag removes the marker mapBindings used to locate the root.
                // setRootTag then links the root view back to this binding so the binding can be
                // found from the view.
                this.rootLayout = (android.widget.LinearLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
