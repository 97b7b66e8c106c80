/*
 * Holds typed references to the job filters screen layout (R.layout.activity_job_filters). The
 * views are a search toolbar with its text field and clear button, a progress indicator, and a
 * horizontal row of filter texts (jobFunctionText, jobIndustryText, jobLocationText,
 * jobWorkTypeText, expatRepatText). They also include a recent-search list, and a listings area
 * holding a result list and an empty-state text. The inflate methods inflate that layout detached
 * from any parent and return the concrete subclass, which calls the protected constructor with
 * each view found in the tree.
 */
package app.binding;

import android.view.LayoutInflater;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jobberman.R;

/**
 * Binds job filters layout views.
 */
public abstract class JobFiltersBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView filtersLayout;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final LinearLayout recentSearchLayout;
    @NonNull
    public final RecyclerView previousSearchRecyclerView;
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final ImageButton clearSearchButton;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView expatRepatText;
    @NonNull
    public final TextView jobFunctionText;
    @NonNull
    public final TextView jobIndustryText;
    @NonNull
    public final TextView jobLocationText;
    @NonNull
    public final TextView jobWorkTypeText;
    @NonNull
    public final FrameLayout listingsLayout;
    @NonNull
    public final Toolbar searchToolbar;
    @NonNull
    public final EditText searchEditText;

    /**
     * Parameters arrive in a different order from the field declarations, and the jobFunctionTEXT
     * parameter is stored into jobFunctionText. A subclass must follow this parameter order, not
     * the field order. Six parameters are TextViews, so a misplaced one would compile but bind the
     * wrong text.
     */
    protected JobFiltersBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton clearSearchButton, TextView emptyView, HorizontalScrollView filtersLayout,
            TextView expatRepatText, TextView jobFunctionTEXT, TextView jobIndustryText,
            TextView jobLocationText, TextView jobWorkTypeText, FrameLayout listingsLayout,
            LinearLayout parentLayout, LinearProgressIndicator progressBar,
            LinearLayout recentSearchLayout, RecyclerView previousSearchRecyclerView, RecyclerView resultRecyclerView,
            Toolbar searchToolbar, EditText searchEditText) {
        super(bindingComponent, root, localFieldCount);
        this.clearSearchButton = clearSearchButton;
        this.emptyView = emptyView;
        this.filtersLayout = filtersLayout;
        this.expatRepatText = expatRepatText;
        this.jobFunctionText = jobFunctionTEXT;
        this.jobIndustryText = jobIndustryText;
        this.jobLocationText = jobLocationText;
        this.jobWorkTypeText = jobWorkTypeText;
        this.listingsLayout = listingsLayout;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.recentSearchLayout = recentSearchLayout;
        this.previousSearchRecyclerView = previousSearchRecyclerView;
        this.resultRecyclerView = resultRecyclerView;
        this.searchToolbar = searchToolbar;
        this.searchEditText = searchEditText;
    }

    /**
     * Inflates the views in the binding root.
     */
    @NonNull
    public static JobFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default DataBindingComponent, which is null unless the app installed one, to
        // the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the binding root.
     */
    @Deprecated
    @NonNull
    public static JobFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the root's layout parameters are not
        // resolved against any container, and the caller attaches getRoot() itself.
        return ((JobFiltersBinding)inflateInternal(inflater, R.layout.activity_job_filters, null, false, component));
    }
}
