/*
 * Shows a short preview of job listings with no title row, capped at three rows. setListings
 * replaces the list and turns null into an empty one. Each row is a ListingViewHolder built with
 * the injected repository and tracker, a favorite-checked drawable, true and the limit given at
 * construction.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.ui.ListingViewHolder;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.listings.ListingHolder;

import org.jetbrains.annotations.NotNull;

public class ListingPreviewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    JobsState repository;
    @Inject
    AccountSession tracker;
    private final Context context;
    private Activity activity;
    private final ListingWithAdsAdapter.OnHeaderActionListener listener;
    private List<Listing> listings;
    /**
     * Passed unchanged to every row holder; it does not affect the row count.
     */
    private Integer limit;


    public ListingPreviewAdapter(Context context, Activity activity,
                                 ListingWithAdsAdapter.OnHeaderActionListener listener,
                                 Integer limit) {

        this.context = context;
        this.activity = activity;
        JobsApplication application = (JobsApplication) context.getApplicationContext();
        application.getComponent().injectListingPreviewAdapter(this);
        this.listener = listener;
        this.listings = new ArrayList<>();
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        if (listings != null) {
            // At most three rows, whatever the list size or limit: 10 listings show 3, and 2
            // listings show 2.
            return Math.min(listings.size(), 3);
        }
        return 0;
    }

    public void setListings(List<Listing> listings) {

        // Keeps the list non-null, so getItemCount and onBindViewHolder can read it.
        if(listings==null){
            this.listings=new ArrayList<>();
        }else{
            this.listings = listings;
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ListingHolder) holder).bind(listings.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);

        return createViewHolder(view);
    }

    public int getLayoutId() {
        return R.layout.listing_view;
    }

    /**
     * Public and non-final, so a subclass can supply another holder; onCreateViewHolder uses it
     * for every row and ignores viewType.
     */
    public @NotNull
    ListingHolder createViewHolder(@NotNull View view) {
        return new ListingViewHolder(view, activity, context, repository, tracker, listener,
                ContextCompat.getDrawable(context, R.drawable.ic_favorite_checked),
                true,
                limit
                );
    }
}
