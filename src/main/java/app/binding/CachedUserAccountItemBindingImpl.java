/*
 * Concrete binding for the cached account row. The public constructor has mapBindings walk the
 * inflated tree and collect the root plus the four id-tagged views into a five-slot array. The
 * private constructor casts those slots and passes them up to fill the base class fields. The
 * layout declares no variables or observed fields, so mDirtyFlags only records whether a binding
 * pass is due: invalidateAll marks it dirty and requests a rebind, and executeBindings just clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class CachedUserAccountItemBindingImpl extends CachedUserAccountItemBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // View ids mapped to their index in the bindings array
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.image_domain_flag, 1);
                sViewsWithIds.put(R.id.text_full_name, 2);
                sViewsWithIds.put(R.id.text_email, 3);
                // Slot 0 is reserved for the root, so the size handed to mapBindings is the
                // highest index plus one: 4 + 1 = 5.
                sViewsWithIds.put(R.id.image_active, 4);
        }

        private final ConstraintLayout rootLayout;

        /**
         * Starts at -1, with every bit set, so hasPendingBindings reports true before any pass.
         * The constructor's invalidateAll then sets it to 1, and executeBindings resets it to 0.
         */
        private long mDirtyFlags = -1L;

        public CachedUserAccountItemBindingImpl(final DataBindingComponent bindingComponent,
                final View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

        private CachedUserAccountItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
                // Each cast picks the slot registered for that view's id, so activeIcon takes
                // bindings[4] from image_active and fullNameText takes bindings[2] from
                // text_full_name. The 0 means the binding observes no local fields.
                super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[4]
                        , (android.widget.ImageView) bindings[1]
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[2]
                        );
                this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
