/*
 * Concrete binding for the help prompt. The public constructor has mapBindings gather the root and
 * three id-tagged views into four slots. The private constructor casts them into the base fields,
 * clears the root's tag and links the root view to this binding. The layout has no variables or
 * observed fields, so the dirty flag only marks that a pass is due. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class HelpPromptBindingImpl extends HelpPromptBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // View ids mapped to their index in the bindings array
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.text_header, 1);
                sViewsWithIds.put(R.id.text_body, 2);
                // Three ids plus the root's slot 0 give the four slots requested from mapBindings.
                sViewsWithIds.put(R.id.btn_help, 3);
        }

        private final LinearLayout rootLayout;

        /**
         * Starts at -1 with every bit set, so hasPendingBindings is true until the first
         * executeBindings sets it to 0.
         */
        private long mDirtyFlags = -1L;

        public HelpPromptBindingImpl(final DataBindingComponent bindingComponent,
                final View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

        private HelpPromptBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
                // Constructor order differs from slot order: helpButton reads slot 3 from
                // btn_help, bodyText slot 2 from text_body, and headerText slot 1 from
                // text_header.
                super(bindingComponent, root, 0
                        , (android.widget.Button) bindings[3]
                        , (android.widget.TextView) bindings[2]
                        , (android.widget.TextView) bindings[1]
                        );
                this.rootLayout = (android.widget.LinearLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
