/*
 * Binds one job listing card in a listing feed and handles taps on it. The constructor does the
 * per-holder setup: an optional display icon, a compact mode, and a briefcase placeholder for the
 * advertiser logo. Compact mode limits text to one line, hides the favourite button and can narrow
 * the card. bind fills title, age, badges, company, location, salary, work type, applied marker
 * and logo from a Listing. A tap on the favourite button updates its icon when the session has
 * filters and then reports to the header listener. Any other tap on the row opens the full listing
 * screen for a result.
 */
package app.ui;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.ui.ShowJobListingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.helpers.JobFilterBuilder;
import app.listings.ListingHolder;
import app.listings.ListingItem;
import app.listings.adapters.ListingWithAdsAdapter;

import com.jobberman.R;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;

public class ListingViewHolder extends ListingHolder implements View.OnClickListener {

    private ImageView advertiserImageView;
    private Listing listing;
    private TextView titleView;
    private TextView companyView;
    private TextView locationView;
    private TextView salaryView;
    private TextView workTypeView;
    private CardView cardView;
    private Drawable placeholderDrawable;
    private Activity activity;
    /**
     * Fixed at construction. In compact mode the favourite button and the applied marker stay
     * hidden, whatever the listing says.
     */
    private boolean compact;
    private TextView appliedView;
    private JobsState userSession;
    private Context context;
    private ImageView favouriteButton;
    /**
     * Answers through hasField whether a listing's favourite id is already saved.
     */
    private AccountSession favouriteStore;
    private ImageView displayIconView;
    private View newView;
    private TextView ageView;
    private ListingWithAdsAdapter.OnHeaderActionListener headerListener;
    private ImageView assessmentIconView;

    public ListingViewHolder(View itemView, Activity activity, Context context, JobsState userSession, AccountSession favouriteStore,
                             ListingWithAdsAdapter.OnHeaderActionListener headerListener, Drawable displayIcon, Boolean compact, Integer cardWidth) {
        super(itemView);
        this.compact = compact;
        this.headerListener = headerListener;
        this.activity = activity;
        titleView = itemView.findViewById(R.id.listing_view_title);
        companyView = itemView.findViewById(R.id.listing_view_company);
        locationView = itemView.findViewById(R.id.listing_view_location);
        workTypeView = itemView.findViewById(R.id.listing_view_work_type);
        cardView = itemView.findViewById(R.id.listing_card_view);
        salaryView = itemView.findViewById(R.id.listing_view_salary);
        advertiserImageView = itemView.findViewById(R.id.listing_view_image);
        displayIconView = itemView.findViewById(R.id.listing_display_icon);
        appliedView = itemView.findViewById(R.id.listing_view_applied);
        newView = itemView.findViewById(R.id.image_new);
        assessmentIconView = itemView.findViewById(R.id.assessment_container);
        ageView = itemView.findViewById(R.id.listing_view_age);
        favouriteButton = itemView.findViewById(R.id.listing_view_favourite_button);

        this.context = context;
        this.userSession = userSession;
        this.favouriteStore = favouriteStore;

        // Without a display icon, the icon view keeps its layout's default visibility.
        if (displayIcon != null) {
            displayIconView.setVisibility(View.VISIBLE);
            displayIconView.setImageDrawable(displayIcon);
        }

        if (compact) {
            titleView.setMaxLines(1);
            companyView.setMaxLines(1);
            favouriteButton.setVisibility(View.GONE);
            // The card becomes three quarters of the given width and keeps the item's layout
            // height, with grid1 margins at the sides and grid_half above and below. Example: a
            // cardWidth of 400 gives 300, and because the cast truncates, 401 also gives 300.
            if (cardWidth != null) {
                int width = (int) ((double) cardWidth * 0.75);
                int height = itemView.getLayoutParams().height;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                int margins = (int) context.getResources().getDimension(R.dimen.grid1);
                int halfMargins = (int) context.getResources().getDimension(R.dimen.grid_half);
                layoutParams.setMargins(margins, halfMargins,margins,halfMargins);
                cardView.setLayoutParams(layoutParams);
            }
        }

        advertiserImageView.setVisibility(View.GONE);
        // The placeholder is wrapped with DrawableCompat once and reused for the error, fallback
        // and loading images on every bind.
        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_briefcase);
        placeholderDrawable = DrawableCompat.wrap(placeholderDrawable);

        itemView.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
    }

    @Override
    public <T extends ListingItem> void bind(final T listing) {
        this.listing = (Listing) listing;
        titleView.setText(this.listing.getTitle());
        // Listings less than one day old show the new badge: an age of 0 shows it, and 1 or more
        // hides it.
        newView.setVisibility(this.listing.getListingAgeDays() < 1 ? View.VISIBLE : View.GONE);
        assessmentIconView.setVisibility(this.listing.checkAssessmentIdExists() ? View.VISIBLE : View.GONE);
        ageView.setText(this.listing.getListingAge(context));

        // The favourite heart shows only when the session has filters and the card is not compact.
        // Its checked state comes from whether the favourite store holds this listing's favourite
        // id.
        if (userSession.hasFilters() && !compact) {
            favouriteButton.setVisibility(View.VISIBLE);
            favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, favouriteStore.hasField(this.listing.getListingIdForFavourite()) ?
                    R.drawable.ic_favorite_checked : R.drawable.ic_favorite_unchecked));
        } else {
            favouriteButton.setVisibility(View.GONE);
        }

        // Removes any compound drawables from the title on each bind, so a recycled card starts
        // without an icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        final String advertiserString = this.listing.getCompanyName();
        companyView.setVisibility(TextUtils.isEmpty(advertiserString) ? View.GONE : View.VISIBLE);
        companyView.setText(advertiserString);
        // An empty location, salary or work type shows the confidential string instead of a blank.
        // These getters must not return null, because isEmpty is called on the result.
        locationView.setText(this.listing.getLocation().isEmpty() ? context.getString(R.string.confidential) : this.listing.getLocation());
        salaryView.setText(this.listing.getSalary().isEmpty() ? context.getString(R.string.confidential) : this.listing.getSalary());
        workTypeView.setText(this.listing.getWorkType().isEmpty() ? context.getString(R.string.confidential) : this.listing.getWorkType());

        if (this.listing.hasApplied() && !compact) {
            appliedView.setVisibility(View.VISIBLE);
        } else {
            appliedView.setVisibility(View.GONE);
        }

        // Glide shows the briefcase while loading, when loading fails, and when the image source
        // is null.
        Glide.with(context)
                .load(this.listing.getAdvertiserImage())
                .error(placeholderDrawable)
                .fallback(placeholderDrawable)
                .placeholder(placeholderDrawable)
                .into(advertiserImageView);
        advertiserImageView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onClick(final View v) {
        if (v == favouriteButton) {
            if (userSession.hasFilters()) {
                // toRemove reflects the store before the listener runs, so the icon flips to the
                // opposite state right away. The heart-beat animation plays only when a listing is
                // being added.
                boolean toRemove = favouriteStore.hasField(listing.getListingIdForFavourite());
                favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, toRemove ? R.drawable.ic_favorite_unchecked :  R.drawable.ic_favorite_checked));
                if (!toRemove) {
                    favouriteButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.heart_beat));
                }
            }
            // The listener is told in every case, filters or not; this holder never writes to the
            // favourite store itself.
            headerListener.onHeaderAction(listing.getListingIdForFavourite());
        } else {
            // A tap on the row itself opens the listing details with the session's category names
            // and default country. It uses request code 102 so the activity can react when the
            // user returns.
            JobFilterBuilder filterBuilder = new JobFilterBuilder(userSession);
            Intent showListingIntent = ShowJobListingActivity.createIntent(context, listing.getListingIdForFavourite(), filterBuilder.getCategoryNames(), userSession.getDefaultCountry());
            activity.startActivityForResult(showListingIntent, 102);
        }
    }
}
