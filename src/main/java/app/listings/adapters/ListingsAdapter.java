/*
 * Shows up to three job listings in a RecyclerView, each as a ListingViewHolder built from the
 * listing_view layout. The constructor asks the application's component to inject jobClickHandler
 * and shareHandler. createHolder passes those two, the activity, context, placeholder icon,
 * callbacks and limit to every holder. setListings replaces the list and redraws; it must run
 * before the list is laid out, because getItemCount reads the list without a null check.
 */
package app.listings.adapters;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.ui.ListingViewHolder;

import com.jobberman.R;

import java.util.List;

import app.listings.ListingHolder;

public class ListingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final Context context;
    // Set through ListingsAdapterInjector.
    JobsState jobClickHandler;
    AccountSession shareHandler;
    private final Drawable placeholder;
    private List<Listing> listings;
    private final Integer limit;
    private final ListingWithAdsAdapter.OnHeaderActionListener callbacks;

    public ListingsAdapter(Context context, Activity activity, Drawable defaultIcon, ListingWithAdsAdapter.OnHeaderActionListener callbacks, Integer limit) {
        this.activity = activity;
        this.context = context;
        this.placeholder = defaultIcon;
        ((JobsApplication) context.getApplicationContext())
                .getComponent()
                .injectListingsAdapter(this);
        this.callbacks = callbacks;
        this.limit = limit;
    }

    public void setListings(List<Listing> listings) {
        this.listings = listings;
        super.notifyDataSetChanged();
    }

    private ListingHolder createHolder(View itemView) {
        return new ListingViewHolder(itemView, activity, context, jobClickHandler, shareHandler, callbacks,
                placeholder, true, limit);
    }

    private int getLayoutId() {
        return R.layout.listing_view;
    }

    @Override
    public int getItemCount() {
        // Caps the count at 3 whatever limit holds: ten listings show three rows, and two listings
        // show two.
        return Math.min(listings.size(), 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses each listing's type id as the view type, so holders are recycled only among
        // listings of the same type, even though onCreateViewHolder ignores the type and inflates
        // the same layout.
        return listings.get(position).getListingTypeId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListingHolder viewHolder = (ListingHolder) holder;
        viewHolder.bind(listings.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return createHolder(layoutInflater.inflate(getLayoutId(), parent, false));
    }
}
