/*
 * Concrete binding for the email dialog that also manages the included toolbar as a child binding.
 * mapBindings fills an eight-slot array from two tables: the include table puts the toolbar
 * binding in slot 1, and the id table fills slots 2 to 7. The toolbar is registered as local field
 * 0, so a change it reports sets bit 0 of mDirtyFlags through onFieldChange. Invalidation, pending
 * checks and execution all forward to the toolbar, so the dialog counts as pending while either
 * side has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class EditAccountEmailDialogBindingImpl extends EditAccountEmailDialogBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes;
        static {
                // Sized to the eight binding slots. setIncludes records that the view in slot 0
                // holds the include tagged toolbar_layout, whose binding goes into slot 1 and is
                // inflated from R.layout.toolbar_layout.
                sIncludes = new ViewDataBinding.IncludedLayouts(8);
                sIncludes.setIncludes(
                    0, new String[] {"toolbar_layout"}, new int[] {1}, new int[] {R.layout.toolbar_layout});
        }

        // View ids mapped to their index in the bindings array
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.current_email, 2);
                sViewsWithIds.put(R.id.email_validation_desc, 3);
                sViewsWithIds.put(R.id.text_input_new_email, 4);
                sViewsWithIds.put(R.id.new_email, 5);
                sViewsWithIds.put(R.id.save, 6);
                // Id slots start at 2 because slot 1 is taken by the included toolbar; changing
                // either table means keeping the indices disjoint and below 8.
                sViewsWithIds.put(R.id.progress_bar_layout, 7);
        }

        private final RelativeLayout rootLayout;

        // bit 0: included toolbar changed, bit 1: everything invalidated
        private long mDirtyFlags = -1L;

        public EditAccountEmailDialogBindingImpl(final DataBindingComponent bindingComponent,
                final View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized(this) {
                        if (mDirtyFlags != 0) {
                                return true;
                        }
                }
                // Own flags are checked first under the lock and the toolbar is asked outside it.
                // A dialog whose own flags are clear still reports pending while its toolbar has
                // unexecuted changes.
                if (toolbarLayout.hasPendingBindings()) {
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
        public void invalidateAll() {
                synchronized(this) {
                        // Replaces the flags with bit 1 alone, dropping any earlier bit 0. It then
                        // invalidates the toolbar too, so both rebind in the same pass.
                        mDirtyFlags = 2;
                }
                toolbarLayout.invalidateAll();
                requestRebind();
        }

        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object,
                final int fieldId) {
                switch (localFieldId) {
                case 0 :
                        return onToolbarLayoutChanged((ToolbarBinding) object, fieldId);
                }
                return false;
        }

        /**
         * Only fieldId 0 marks this binding dirty, by setting bit 0. Returning true tells the base
         * class a rebind is needed, while any other fieldId is ignored and returns false.
         */
        private boolean onToolbarLayoutChanged(final ToolbarBinding ToolbarLayout,
                final int fieldId) {
                switch (fieldId) {
                case 0: {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                        return true;
                }
                }
                return false;
        }

        @Override
        protected void executeBindings() {
                synchronized(this) {
                        mDirtyFlags = 0;
                }
                // Flags are cleared before the toolbar is bound, so a change reported during the
                // toolbar's pass sets a fresh bit and schedules another rebind instead of being
                // lost.
                ViewDataBinding.executeBindingsOn(toolbarLayout);
        }

        private EditAccountEmailDialogBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
                // The 1 declares one observed local field, the toolbar at id 0, which matches the
                // single case in onFieldChange.
                super(bindingComponent, root, 1
                        , (android.widget.TextView) bindings[2]
                        , (android.widget.TextView) bindings[3]
                        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                        , (android.widget.FrameLayout) bindings[7]
                        , (com.google.android.material.button.MaterialButton) bindings[6]
                        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                        , (ToolbarBinding) bindings[1]
                        );
                this.rootLayout = (android.widget.RelativeLayout) bindings[0];
                this.rootLayout.setTag(null);
                // Registers the toolbar as a child of this binding. It has to come after super has
                // assigned toolbarLayout, and before invalidateAll, which calls into the toolbar.
                setContainedBinding(toolbarLayout);
                setRootTag(root);
                invalidateAll();
        }

}
