/*
 * Concrete binding for a single social toggle row. The public constructor has mapBindings gather
 * the root and three id-tagged views into four slots. The private constructor casts them into the
 * base fields and ties the root view to this binding. The layout has no variables or observed
 * fields, so the dirty flag only tracks whether a pass is due. invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class SocialToggleBindingImpl extends SocialToggleBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // View ids mapped to their index in the bindings array
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.image_social, 1);
                sViewsWithIds.put(R.id.text_social, 2);
                // Slots 1 to 3 for the ids plus slot 0 for the root make the four slots requested
                // from mapBindings.
                sViewsWithIds.put(R.id.switch_social, 3);
        }

        private final ConstraintLayout rootLayout;

        /**
         * Starts at -1 with every bit set, so the row reports pending bindings until
         * executeBindings resets it to 0.
         */
        private long mDirtyFlags = -1L;

        public SocialToggleBindingImpl(final DataBindingComponent bindingComponent,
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

        private SocialToggleBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
                // The second and third arguments swap their slot order: socialSwitch reads slot 3
                // from switch_social and socialText reads slot 2 from text_social.
                super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[1]
                        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                        , (android.widget.TextView) bindings[2]
                        );
                // Clears the tag mapBindings used to find the root, then setRootTag links the root
                // view to this binding so it can be recovered from the view.
                this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
