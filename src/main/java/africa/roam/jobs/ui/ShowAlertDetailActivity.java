/*
 * Shows one saved job alert with the listings that match it. The alert id comes from the alert_id
 * extra in onCreate or onNewIntent; loadAlert reads the alert from the injected JobsState and puts
 * its title in the toolbar, and fetchListings turns the alert's first filter values into a query
 * map posted on the EventBus as an AttributeMap. Replies arrive as events while the activity is
 * resumed: JobBenefit triggers a PhoneNumber post, ReferenceLetter reloads the list from
 * presenter.getPopularListings(), and Volunteering shows an error snackbar. ListingAdapter renders
 * the shared listings field; a row tap opens the listing and the heart toggles it as a favourite.
 * Returning from any started activity reloads the alert and fetches again.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.Listing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.helpers.FilterType;
import app.helpers.JobFilterBuilder;
import app.jobs.events.AttributeMap;
import app.jobs.events.IndustryHolder;
import app.jobs.events.JobBenefit;
import app.jobs.events.PhoneNumber;
import app.jobs.events.ReferenceLetter;
import app.jobs.events.Volunteering;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowAlertDetailActivity extends BaseActivity {

	@Inject JobsState presenter;
	@Inject AnalyticsTracker tracker;
	/**
	 * Its hasField check on a listing's favourite id decides which heart icon a row shows.
	 */
	@Inject AccountSession favouritesManager;

	/**
	 * Null until loadAlert finds one; fetchListings does nothing while it is null, and row taps
	 * read its categories.
	 */
	private JobAlert alert;
	private Long alertId;

	/**
	 * ListingAdapter reads this field on every count and bind, so the RecyclerView shows whichever
	 * list it currently points to.
	 */
	private List<Listing> listings = new ArrayList<>();


	/**
	 * The presenter's default country, read once in onCreate and passed to ShowJobListingActivity
	 * on each row tap.
	 */
	private String source;
	private ListingAdapter adapter;
	private CoordinatorLayout coordinatorLayout;
	private View emptyView;
	private ProgressBar progressBar;

	@Override
	void trackScreen() {
		tracker.trackScreen("ShowAlertDetailActivity");
	}


	/**
	 * Runs on a ReferenceLetter event: the field takes the presenter's popular listings, all rows
	 * are redrawn, the empty view shows only for an empty list, and the spinner shown by
	 * fetchListings is hidden.
	 */
	private void updateListings() {
		listings.clear();
		listings = presenter.getPopularListings();
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(listings.isEmpty() ? View.VISIBLE : View.GONE);
		// The spinner view is optional in the layout lookup, so every use checks it for null.
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}


	private void fetchListings() {
		if (alert != null) {
			JobFilterBuilder builder = new JobFilterBuilder(presenter);
			// The normalized filters are copied into a new HashMap, so adding the include key
			// leaves the builder's map unchanged; put also replaces any include entry the alert's
			// filters carried.
			Map<String, String> filters = builder.normalizeFilters(alert.getFirstValuesForAlerts());
			HashMap<String, String> map = new HashMap<>(filters);
			map.put("include", "advertiser,salary,work_type,location,categories");
			EventBus.getDefault().post(new AttributeMap(map));
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}


	/**
	 * Runs for every request and result code, both 200 from the edit screen and 400 from a
	 * listing, so the alert and its listings are reloaded even when nothing changed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		loadAlert();
		fetchListings();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((JobsApplication) getApplication()).getComponent().injectShowAlertDetail(this);
		// Read before the layout is set; it stays fixed for the life of the activity even if
		// onNewIntent brings another alert.
		source = presenter.getDefaultCountry();
		setContentView(R.layout.activity_show_alert);
		coordinatorLayout =  findViewById(R.id.alert_detail_coordinator_layout);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		emptyView = findViewById(R.id.empty_view);
		progressBar = findViewById(R.id.alert_slider_progress);

		// alertId stays null without the extra, and loadAlert is only called when the extra is
		// present.
		if (getIntent() != null && getIntent().hasExtra("alert_id")) {
			alertId = getIntent().getLongExtra("alert_id", 0);
			loadAlert();
		} else {
			Toast.makeText(this, R.string.error_cant_find_alert_error, Toast.LENGTH_LONG).show();
			finish();
		}
		RecyclerView rv = findViewById(R.id.jobs_in_show_alert);
		// The adapter starts on the empty listings list; rows appear only after a ReferenceLetter
		// event calls updateListings.
		adapter = new ListingAdapter();
		rv.setAdapter(adapter);
		rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

		FloatingActionButton fab = findViewById(R.id.fab);
		// The edit screen is started for a result so onActivityResult can reload the alert
		// afterwards.
		fab.setOnClickListener(this::openEditAlert);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The presenter is refreshed before the fetch, and the fetch posts only if loadAlert found
		// an alert.
		presenter.refreshListings();
		fetchListings();
	}


	private void openEditAlert(View view) {
		Intent intent = AddAlertActivity.createIntent(this, alertId);
		// Request code 200 is not checked when the result arrives.
		startActivityForResult(intent, 200);
	}


	private void loadAlert() {
		// If no alert is returned, or it has no title, the toolbar keeps its previous title.
		alert = presenter.getJobAlert(alertId);
		if (alert != null && alert.getTitle() != null) {
			getSupportActionBar().setTitle(alert.getTitle());
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(JobBenefit listingsHolder) {
		// Only passes on a new PhoneNumber post; the received event's contents are not read.
		EventBus.getDefault().post(new PhoneNumber());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Same steps as onCreate for the new id; an intent without alert_id leaves the current
		// alert shown.
		if (intent != null && intent.hasExtra("alert_id")) {
			alertId = intent.getLongExtra("alert_id", 0);
			loadAlert();
			presenter.refreshListings();
			fetchListings();
		}
	}

	@Override
	public void onPause() {
		// Unregistered while paused, so non-sticky events posted in that time never reach this
		// screen.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ReferenceLetter reference) {
		updateListings();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Volunteering volunteering) {
		// Only a short message is shown; the current list and spinner are left as they are.
		Snackbar.make(coordinatorLayout, R.string.error_update_listing, Snackbar.LENGTH_SHORT)
				.show();
	}

	public static Intent createIntent(Context context, long id) {
		Intent intent = new Intent(context, ShowAlertDetailActivity.class);
		intent.putExtra("alert_id", id);
		return intent;
	}

	private class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ListingViewHolder> {

		/**
		 * Loaded and wrapped once, then shared as the placeholder and error image for every row.
		 */
		private Drawable placeholderDrawable;

		public ListingAdapter() {
			placeholderDrawable = ContextCompat.getDrawable(ShowAlertDetailActivity.this, R.drawable.ic_briefcase);
			placeholderDrawable = DrawableCompat.wrap(placeholderDrawable);
		}

		@Override
		public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			Context context = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflate the custom layout
			View contactView = inflater.inflate(R.layout.listing_view, parent, false);
			// Return a new holder instance
			return new ListingViewHolder(contactView);
		}

		@Override
		public void onBindViewHolder(ListingViewHolder holder, int position) {
			holder.bind(listings.get(position));
		}

		@Override
		public int getItemCount() {
			return listings.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Holds the views of a single listing row and handles clicks on it.
		 */
		public class ListingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			public TextView titleView;
			public TextView companyView;
			private TextView locationView;
			private TextView workTypeView;
			private TextView salaryView;
			public ImageView imageView;
			public TextView appliedView;
			/**
			 * Set by bind so onClick acts on the listing the recycled row currently shows.
			 */
			Listing listing;
			String advertiserImageUrl;
			private ImageView favouriteButton;
			private ImageView newBadgeView;
			private TextView ageView;

			public ListingViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.listing_view_title);
				companyView = itemView.findViewById(R.id.listing_view_company);
				locationView = itemView.findViewById(R.id.listing_view_location);
				workTypeView = itemView.findViewById(R.id.listing_view_work_type);
				salaryView = itemView.findViewById(R.id.listing_view_salary);
				imageView = itemView.findViewById(R.id.listing_view_image);
				appliedView = itemView.findViewById(R.id.listing_view_applied);
				newBadgeView = itemView.findViewById(R.id.image_new);
				ageView = itemView.findViewById(R.id.listing_view_age);
				favouriteButton = itemView.findViewById(R.id.listing_view_favourite_button);
				favouriteButton.setOnClickListener(this);
				itemView.setOnClickListener(this);
			}

			/**
			 * Called by the RecyclerView.Adapter to set the data to the views
			 * that are displayed within the RecyclerView.
			 */
			public void bind(Listing item) {
				listing = item;
				titleView.setText(item.getTitle());
				long listingAge = item.getListingAgeDays();
				// An age of 0 days shows the new badge; 1 day or more hides it.
				int visibility = listingAge < 1 ? View.VISIBLE : View.GONE;
				newBadgeView.setVisibility(visibility);
				ageView.setText(item.getListingAge(ShowAlertDetailActivity.this));
				// Clears any compound drawables left on the title by an earlier bind of this
				// recycled row.
				titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

				String companyName = item.getAdvertiserTitle();
				visibility = TextUtils.isEmpty(companyName) ? View.GONE : View.VISIBLE;
				companyView.setVisibility(visibility);
				companyView.setText(companyName);

				// Empty location, salary or work type each fall back to the confidential text
				// instead of a blank.
				if (item.getLocation().isEmpty()) {
					locationView.setText(getString(R.string.confidential));
				} else {
					locationView.setText(item.getLocation());
				}

				if (item.getSalary().isEmpty()) {
					salaryView.setText(getString(R.string.confidential));
				} else {
					salaryView.setText(item.getSalary());
				}

				if (item.getWorkType().isEmpty()) {
					workTypeView.setText(getString(R.string.confidential));
				} else {
					workTypeView.setText(item.getWorkType());
				}

				advertiserImageUrl = item.getAdvertiserImage();

				// The icon is reset on every bind, because recycled rows still carry the previous
				// listing's heart.
				int image = favouritesManager.hasField(listing.getListingIdForFavourite()) ? R.drawable.ic_favorite_checked : R.drawable.ic_favorite_unchecked;
				favouriteButton.setImageDrawable(ContextCompat.getDrawable(ShowAlertDetailActivity.this, image));

				if (item.hasApplied()) {
					appliedView.setVisibility(View.VISIBLE);
				} else {
					appliedView.setVisibility(View.GONE);
				}

				// Show placeholder image if advertiser image is null or empty.
				if (TextUtils.isEmpty(advertiserImageUrl)) {
					// Clearing cancels any pending Glide load for this view, so an image from an
					// earlier bind cannot land over the placeholder.
					Glide.with(imageView).clear(imageView);
					imageView.setImageDrawable(placeholderDrawable);
				} else {
					// The background and padding are cleared so the loaded logo fills the view.
					imageView.setBackground(null);
					Glide.with(ShowAlertDetailActivity.this)
							.load(advertiserImageUrl)
							.placeholder(placeholderDrawable)
							.error(placeholderDrawable)
							.into(imageView);
					imageView.setPadding(0, 0, 0, 0);
				}
			}

			@Override
			public void onClick(View v) {
				if (v == favouriteButton) {
					// The heart flips at once only when presenter.hasFilters() is true; for
					// example, a listing not yet favourited gets the checked icon and the
					// heart_beat animation. IndustryHolder is posted either way.
					if (presenter.hasFilters()) {
						boolean favourite = favouritesManager.hasField(listing.getListingIdForFavourite());
						int res = favourite ? R.drawable.ic_favorite_unchecked : R.drawable.ic_favorite_checked;
						favouriteButton.setImageDrawable(ContextCompat.getDrawable(ShowAlertDetailActivity.this, res));
						if (!favourite) {
							favouriteButton.startAnimation(AnimationUtils.loadAnimation(ShowAlertDetailActivity.this, R.anim.heart_beat));
						}
					}
					EventBus.getDefault().post(new IndustryHolder(listing.getListingIdForFavourite()));
				} else {
					// The alert's categories are joined with commas under FilterType.FUNCTION_ENUM
					// and passed along with the listing id and source; request code 400 also
					// triggers the reload in onActivityResult.
					String listingId = listing.getId();
					String categoryIds = JobAlert.getJobValuesAsStrings(FilterType.FUNCTION_ENUM, alert.getCategories(), ",");
					Intent intent = ShowJobListingActivity.createIntent(getApplicationContext(), listingId, categoryIds, source);
					startActivityForResult(intent, 400);
				}
			}
		}
	}
}
