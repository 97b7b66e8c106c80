/*
 * Shows job listings under a title row and, when adverts are enabled, inserts a banner advert row
 * at every row index that is a multiple of the advert interval. getItemViewType decides each row:
 * 102 for the title, 101 for an advert, otherwise the listing's own type id. adjustForAds turns a
 * row back into a listing index by subtracting the advert rows before it. The on/off switch and
 * the interval come from the injected RemoteConfig on every call, and the ad unit comes from the
 * repository's default country.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.RemoteConfig;
import app.helpers.CountryUtils;
import app.ui.ListingViewHolder;
import app.ui.TitleCounterViewHolder;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.listings.ListingHolder;

import org.jetbrains.annotations.NotNull;

public class ListingWithAdsAdapter
        extends ItemListAdapter<Listing> {

    @Inject
    RemoteConfig settings;
    @Inject
    JobsState repository;
    @Inject
    AccountSession tracker;
    @Inject
    Analytics analytics;
    private final Context context;
    private final Drawable placeholder;
    /**
     * When true, the title shows repository.getCount() instead of the number of loaded listings.
     */
    boolean showResultCount;
    /**
     * Chooses between the results-found and jobs-found title strings.
     */
    boolean isSearchResults;
    private final Activity activity;
    private final OnHeaderActionListener listener;

    public ListingWithAdsAdapter(Context context, Activity activity,
                                 Drawable placeholder, boolean showResultCount,
                                 boolean isSearchResults,
                                 OnHeaderActionListener listener) {

        this.activity = activity;
        this.context = context;
        this.placeholder = placeholder;
        this.showResultCount = showResultCount;
        this.isSearchResults = isSearchResults;
        JobsApplication application = (JobsApplication) context
                .getApplicationContext();
        application.getComponent().injectListingWithAds(this);
        this.listener = listener;
        setItems(new ArrayList<>());
    }

    private boolean isAdEnabled() {

        // Adverts are off when the default_domain resource is "mm"; otherwise the remote flag
        // advert_enabled decides.
        if (context.getString(R.string.default_domain).equals("mm")) {
            return false;
        } else {
            return settings.isEnabled("advert_enabled");
        }

    }

    /**
     * Takes a row index already reduced by one for the title. With interval 5, row 6 gives 5,
     * minus 5 / 5 = 1, which is listing 4; row 11 gives 10, minus 2, which is listing 8.
     */
    private int adjustForAds(int position) {

        // Ads present in the list impact the ability to fetch the relevant item from the list of listings.
        final int adjustment = (position >= getAdInterval())
                ? (position / getAdInterval()) : 0;
        return position - adjustment;
    }

    public void setListings(List<Listing> listings) {
        setItems(listings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // Calls size() without a null check, so the list must not be null; the constructor starts
        // it empty.
        if (getItems().size() > 0) {

            if (isAdEnabled()) {
                // Adds one slot per ad that comes before the last listing plus the header: with
                // interval 5, 12 listings give 12 + 2 + 1 = 15 rows.
                return getItems().size()
                        + ((getItems().size() - 1) / Math.max(1, getAdInterval() - 1)) + 1;
            }
            return getItems().size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 102;
        }
        try {

            if (isAdEnabled()) {

                // Rows whose index is a multiple of the interval are adverts: with interval 5 that
                // is rows 5 and 10, and row 6 maps through adjustForAds to listing 4.
                return ((position % getAdInterval()) == 0) ? 101
                        : getItems().get(adjustForAds(position - 1)).getListingTypeId();
            } else {
                return getItems().get(position - 1).getListingTypeId();
            }
        } catch (NullPointerException e) {
            // fall back to -1 when the listing type can't be read
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final int viewType = holder.getItemViewType();
        switch (viewType) {
            case 101:

                ((AdViewHolder) holder).loadAd();
                break;
            case 102:
                ((TitleCounterViewHolder) holder).bind(
                        context.getString(isSearchResults ? R.string.results_found : R.string.jobs_found),
                        showResultCount ? repository.getCount() : getItems().size());
                break;
            default:
                ((ListingHolder) holder).bind(getItems().get(isAdEnabled() ? adjustForAds(position - 1) : position - 1));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 101) {

            return new AdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listing_advert, parent, false));
        } else if (viewType == 102) {

            return new TitleCounterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listing_header, parent, false));
        }
        // Every type other than 101 and 102, including listing type ids and -1, gets a listing
        // holder.
        return createViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(), parent, false));
    }

    private String getAdUnitId() {
        return CountryUtils.getAdmobBannerId(context, repository.getDefaultCountry());
    }

    private int getAdInterval() {
        // Read from the remote value advert_index on each call; a value that is not an integer
        // makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(settings.getValue("advert_index"));
    }

    private class AdViewHolder
            extends RecyclerView.ViewHolder {

        private final LinearLayout container;

        private void loadAd() {

            // Clears the container first, since a recycled holder would otherwise keep the
            // previous advert view next to the new one.
            this.container.removeAllViews();
            // A new AdView is created and a new request is sent on every bind, using the ad unit
            // for the repository's default country.
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(getAdUnitId());
            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            this.container.addView(adView);
        }

        private AdViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.listing_advert_container);
            final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // Sizes the container to the banner height for this context before any ad loads, so
            // the row keeps a fixed height while the advert arrives.
            layoutParams.height = com.google.android.gms.ads.AdSize.BANNER.getHeightInPixels(context);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int getItemLayoutId() {
        return R.layout.listing_view;
    }

    private @NotNull
    ListingHolder createViewHolder(@NotNull View view) {
        // Each listing row gets the placeholder drawable given at construction, false and no
        // limit.
        return new ListingViewHolder(view, activity, context, repository,
                tracker, listener, placeholder, false, null);
    }


    public interface OnHeaderActionListener {
        void onHeaderAction(String domain);
    }
}
