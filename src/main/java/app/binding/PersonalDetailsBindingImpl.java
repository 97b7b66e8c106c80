/*
 * Concrete binding for the personal details card. The public constructor has mapBindings collect
 * the root and twelve id-tagged views into a thirteen-slot array. The private constructor casts
 * each slot into the base constructor, then ties the root view to this binding. There are no
 * variables or observed fields. mDirtyFlags therefore only records that a pass is due:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without changing any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class PersonalDetailsBindingImpl extends PersonalDetailsBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        // View ids mapped to their index in the bindings array
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.title, 1);
                sViewsWithIds.put(R.id.label_first_name, 2);
                sViewsWithIds.put(R.id.first_name, 3);
                sViewsWithIds.put(R.id.label_last_name, 4);
                sViewsWithIds.put(R.id.last_name, 5);
                sViewsWithIds.put(R.id.label_date_of_birth, 6);
                sViewsWithIds.put(R.id.date_of_birth, 7);
                sViewsWithIds.put(R.id.label_nationality, 8);
                sViewsWithIds.put(R.id.nationality, 9);
                sViewsWithIds.put(R.id.label_gender, 10);
                sViewsWithIds.put(R.id.gender, 11);
                // Twelve ids in slots 1 to 12 plus the root at 0 make the thirteen slots passed to
                // mapBindings.
                sViewsWithIds.put(R.id.edit, 12);
        }

        private final ConstraintLayout rootLayout;

        /**
         * Starts at -1, so the binding reports pending work before its first pass; the
         * constructor's invalidateAll then narrows it to 1.
         */
        private long mDirtyFlags = -1L;

        public PersonalDetailsBindingImpl(final DataBindingComponent bindingComponent,
                final View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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

        private PersonalDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
                // Slot numbers follow on-screen order while arguments follow the base
                // constructor's alphabetical order. So dateOfBirth is bindings[7] from
                // date_of_birth, edit is bindings[12] and title is bindings[1]. Reordering either
                // table requires changing these indices to match.
                super(bindingComponent, root, 0
                        , (android.widget.TextView) bindings[7]
                        , (android.widget.Button) bindings[12]
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[11]
                        , (android.widget.TextView) bindings[6]
                        , (android.widget.TextView) bindings[2]
                        , (android.widget.TextView) bindings[10]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.TextView) bindings[8]
                        , (android.widget.TextView) bindings[5]
                        , (android.widget.TextView) bindings[9]
                        , (android.widget.TextView) bindings[1]
                        );
                // Clears the tag mapBindings used to find the root, then setRootTag links the root
                // view back to this binding.
                this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

}
