/*
 * Builds the job filters binding from an inflated tree whose root is a NestedScrollView.
 * mapBindings fills a 17-slot array, with the root at 0 and the sixteen mapped ids at 1 through
 * 16, and the private constructor casts each slot into the parent's fields. The layout has no
 * variables or observed fields, so the rebind cycle started by invalidateAll only sets and clears
 * mDirtyFlags. The root tag is cleared and the binding stored on the root before the first rebind
 * is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jobberman.R;

/**
 * Binds job filters layout views.
 */
public class JobFiltersBindingImpl extends JobFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The search text field is found by R.id.search_view and the clear button by
        // R.id.clear_search. Those ids, not the field names, are what must exist in the layout.
        // Each id's number here is its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.search_toolbar, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.clear_search, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.filters_layout, 6);
        sViewsWithIds.put(R.id.job_function, 7);
        sViewsWithIds.put(R.id.job_industry, 8);
        sViewsWithIds.put(R.id.job_location, 9);
        sViewsWithIds.put(R.id.job_work_type, 10);
        sViewsWithIds.put(R.id.job_expat_repat, 11);
        sViewsWithIds.put(R.id.recent_search_layout, 12);
        sViewsWithIds.put(R.id.recycler_view_previous_search, 13);
        sViewsWithIds.put(R.id.listings_layout, 14);
        sViewsWithIds.put(R.id.empty_view, 15);
        sViewsWithIds.put(R.id.result_recycler_view, 16);
    }
    // views
    @NonNull
    private final NestedScrollView rootScrollView;

    // Non-zero while bindings are pending.
    private long mDirtyFlags = -1;

    public JobFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots: one for the root plus 16 ids. Every index used below lies in 1 to
        // 16, because 0 is taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private JobFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor. For example, slot 15 (R.id.empty_view) goes to
        // emptyView, and slot 11 (R.id.job_expat_repat) goes to expatRepatText, which comes before
        // the job function text in the parameters.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (TextView) bindings[15]
            , (HorizontalScrollView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (LinearProgressIndicator) bindings[5]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[16]
            , (Toolbar) bindings[2]
            , (EditText) bindings[3]
            );
        // The NestedScrollView root is held only here, because the parent has no field for it. Its
        // tag is cleared after mapping.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules executeBindings. Until that runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction, when the flags start at -1 and then become 1,
            // until executeBindings clears them.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind, because this layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
}
