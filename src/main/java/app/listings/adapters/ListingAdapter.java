/*
 * Shows job listings under a title row that counts them, with no adverts. Position 0 is view type
 * 1 with a TitleCounterViewHolder. Every other position is type 2: it is inflated from
 * getLayoutId, built by createViewHolder and bound to the listing at position - 1. The injected
 * repository and tracker, the activity and the header action listener are handed to each
 * ListingViewHolder.
 */
package app.listings.adapters;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.RemoteConfig;
import app.ui.ListingViewHolder;
import app.ui.TitleCounterViewHolder;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.listings.ListingHolder;

import org.jetbrains.annotations.NotNull;

public class ListingAdapter extends ItemListAdapter<Listing> {

    @Inject
    RemoteConfig settings;
    @Inject
    JobsState repository;
    @Inject
    AccountSession tracker;
    @Inject
    Analytics analytics;
    private final Context context;
    private Activity activity;
    private final ListingWithAdsAdapter.OnHeaderActionListener listener;

    public ListingAdapter(Context context, Activity activity,
                          ListingWithAdsAdapter.OnHeaderActionListener listener) {

        this.activity = activity;
        this.context = context;
        // inject dependencies
        JobsApplication application = (JobsApplication) context
                .getApplicationContext();
        // Fills the @Inject fields before createViewHolder can pass repository and tracker on; the
        // context must belong to a JobsApplication.
        application.getComponent().injectListingAdapter(this);
        this.listener = listener;
        setItems(new ArrayList<>());
    }

    public void setListings(List<Listing> listings) {
        setItems(listings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // The title row is always counted, so a null or empty list still gives one row, and 8
        // listings give 9.
        if (getItems() != null) {
            return getItems().size() + 1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final int viewType = holder.getItemViewType();

        switch (viewType) {
            case 1:
                ((TitleCounterViewHolder) holder).bind(
                        context.getString(R.string.jobs_found),
                        items != null ? items.size() : 0);
                break;
            case 2:
            default:
                ((ListingHolder) holder).bind(getItems().get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                final View titleView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listing_header, parent, false);
                return new TitleCounterViewHolder(titleView);
            default:
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(getLayoutId(), parent, false);
                return createViewHolder(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // check if it's the first view, return type 1
        if (position == 0) {
            return 1;
        }

        // otherwise return type 2
        return 2;
    }

    /**
     * Public and non-final, so a subclass can change the row layout; onCreateViewHolder reads it
     * for every row except the title.
     */
    public int getLayoutId() {
        return R.layout.listing_view;
    }

    /**
     * Builds the row holder with the injected repository and tracker. The last three arguments are
     * null, false and null here, where ListingPreviewAdapter passes a favorite drawable, true and
     * its limit.
     */
    public @NotNull
    ListingHolder createViewHolder(@NotNull View view) {
        return new ListingViewHolder(view, activity, context, repository,
                tracker, listener, null, false, null);
    }
}
