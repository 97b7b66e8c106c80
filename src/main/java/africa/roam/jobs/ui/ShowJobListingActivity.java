/*
 * Shows one job listing and lets the user apply to it, save it as a favourite or share it.
 * onNewIntent, which onCreate also calls, picks the country domain and asks Firebase Dynamic Links
 * to resolve the intent. If no dynamic link resolves, handleIntent reads a VIEW deep link or the
 * extras written by createIntent. The listing comes from JobsState or is requested over EventBus,
 * and the HandbookLink event leads to showListing, which fills the views and a WebView. Apply,
 * login and save replies come back through onActivityResult or EventBus, and EventBus delivers
 * events to this screen only between onResume and onPause.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.ExpatRepatType;
import africa.roam.jobs.model.Listing;

import android.app.AlertDialog;
import android.app.Dialog;
import androidx.fragment.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jobberman.R;

import app.jobs.events.ApplicantTag;
import app.jobs.events.HandbookLink;
import app.jobs.events.IndustryHolder;
import app.jobs.events.JobBenefit;
import app.jobs.events.NamePair;
import app.jobs.events.RoleHolder;
import app.jobs.events.FavoriteFailedEvent;
import app.jobs.events.ShiftPattern;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;

import app.profile.LoginPromptDialogFragment;

import app.helpers.CountryFlags;
import app.helpers.Logger;
import app.helpers.NotificationHelper;
import app.helpers.UtmLinkBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowJobListingActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener{

    private final boolean resultPending = false;
    /**
     * createIntent writes these extra keys and handleIntent reads them. handleIntent needs both
     * the listing ID key and the categories key to be present, while the domain key is optional.
     */
    private static final String LISTING_ID_EXTRA = "listing_id";
    private static final String CATEGORIES_EXTRA = "categories";
    private static final String DOMAIN_EXTRA = "domain";
    /**
     * The four injected fields are assigned by injectShowJobListing in onCreate, so they are null
     * until that call. jobRepository answers listing lookups and domain checks, and
     * favouritesStore answers isSaved.
     */
    @Inject
    AnalyticsTracker analytics;
    @Inject
    JobsState jobRepository;
    @Inject
    ApiService userSession;
    @Inject
    AccountSession favouritesStore;
    /**
     * Resolved from a dynamic link's last path segment, a deep link's slug or path, or an extra.
     * Used as the lookup key for findListing, in the share text, in analytics and as a
     * notification ID.
     */
    private String listingId;
    /**
     * Passed to UtmLinkBuilder when applying by link-out. Deep links reset it to empty.
     */
    private String categories = "";
    private ImageView advertiserImage;
    private TextView locationText;
    private TextView workTypeText;
    private TextView salaryText;
    private TextView companyText;

    private MaterialButton applyButton;
    private MaterialButton saveButton;

    private TextView appliedText;
    /**
     * Stays null until jobRepository has the listing. showListing closes the screen if it is still
     * null.
     */
    private Listing listing;
    private WebView descriptionWebView;
    private View listingContainer;
    /**
     * Visible while details are being fetched. onClick ignores apply taps unless this view is
     * GONE.
     */
    private View sliderProgress;
    /**
     * Created in onCreateOptionsMenu. setupShareIntent does nothing while it is null, which is why
     * both the link callback and menu creation call setupShareIntent.
     */
    private ShareActionProvider shareActionProvider;
    private View bottomDetails;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Built lazily on the first postal apply and reused afterwards. onPause dismisses it.
     */
    private AlertDialog postalDialog;

    private ImageView assessmentContainer,ageIcon;
    private TextView ageText,assessmentMessage;

    /**
     * Country code set by onNewIntent and possibly overwritten by handleIntent. It drives the
     * domain check, the share path and the login intent.
     */
    private String domain;
    private View buttonsLayout;

    /**
     * Appends one HTML list item of the form "<b>Label: </b>body", and only when body is
     * non-empty. For example, body "Senior" with a label reading "Experience level" gives
     * "<li><b>Experience level: </b>Senior</li>". Callers detect that nothing was added by
     * comparing the builder with "<ul>".
     */
    private void appendDetailRow(final StringBuilder details, final String body, final int label) {
        if (!TextUtils.isEmpty(body)) {
            details.append("<li>");
            details.append("<b>").append(getString(label)).append(": </b>").append(body);
            details.append("</li>");
        }
    }


    /**
     * Asks Firebase Dynamic Links to resolve the current intent. A resolved link such as one
     * ending in "/job/abc-123" gives the listing ID "abc-123", then sets up sharing and loads the
     * details directly. With no link, or on failure, handleIntent parses the intent itself. The
     * listeners are bound to this activity, so the library drops them when the activity stops.
     */
    private void loadListingFromLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(final PendingDynamicLinkData dynamicLinkData) {
                        // The lookup can succeed with null data when the intent carries no dynamic
                        // link. That case falls through to handleIntent.
                        final Uri uri = dynamicLinkData != null ? dynamicLinkData.getLink() : null;
                        if (uri != null) {
                            listingId = uri.getLastPathSegment();
                            setupShareIntent();
                            loadListingDetails();
                        } else {
                            handleIntent(getIntent());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        handleIntent(getIntent());
                    }
                });
    }

    /**
     * False while the listing has not been loaded.
     */
    private boolean isApplied() {
        return listing != null && listing.hasApplied();
    }

    /**
     * Runs only when the default country is "mm". It maps the listing's expat/repat value to one
     * of four strings and reveals the widget. An unknown value, or one with no string, returns
     * early and leaves the widget as it is.
     */
    private void showExpatRepatType() {
        if (!jobRepository.getDefaultCountry().equals("mm")){
            return;
        }
        ExpatRepatType.Enum mExpatRepat = ExpatRepatType.Enum.find(listing.getExpatRepatType());
        if (mExpatRepat == null)
            return;
        String mExpatRepatString = null;
        // The switch has no default, so a value outside the four cases leaves the string null and
        // the next check returns.
        switch (mExpatRepat){
            case ANYONE:
                mExpatRepatString = getString(R.string.anyone);
                break;
            case EXPATS_PREFERRED:
                mExpatRepatString = getString(R.string.expats);
                break;
            case REPATS_PREFERRED:
                mExpatRepatString = getString(R.string.repats);
                break;
            case EXPATS_REPATS_PREFERRED:
                mExpatRepatString = getString(R.string.expats_or_repats);
                break;
        }
        if (mExpatRepatString == null)
            return;
        TextView mExpatRepatWidget = (TextView) findViewById(R.id.expat_repat_layout);
        mExpatRepatWidget.setVisibility(View.VISIBLE);
        mExpatRepatWidget.setText(mExpatRepatString);
    }

    /**
     * A cached listing that already has details is rendered at once. Otherwise, which covers a
     * missing listing and a listing with empty details, a NamePair event carrying listingId and
     * domain is posted and the progress view is shown. onEvent(HandbookLink) later re-reads the
     * listing from jobRepository and renders it.
     */
    private void loadListingDetails() {
        if (listing != null && !TextUtils.isEmpty(listing.getDetails())) {

            showListing();

        } else {
            final HashMap<String, String> queryParameters = new HashMap<>();
            queryParameters.put("include", "advertiser,salary,work_type,location,categories");
            EventBus.getDefault().post(new NamePair(listingId, domain));
            if (sliderProgress != null) {
                sliderProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns an empty string when there is no listing or no bullets. Empty bullets are skipped.
     * For example, ["Remote", "", "Flexible"] becomes
     * "<ul><li>Remote</li><li>Flexible</li></ul><br/>". If every bullet is empty the builder is
     * still just "<ul>", so the method also returns an empty string.
     */
    private String buildBulletPoints() {
        if (listing == null || listing.getBulletPoints().isEmpty()) {
            return "";
        }
        final StringBuilder bullets = new StringBuilder("<ul>");
        for (int i = 0; i < listing.getBulletPoints().size(); i++) {
            String bullet = listing.getBulletPoints().get(i);
            if (!TextUtils.isEmpty(bullet)) {
                bullets.append("<li>");
                bullets.append(bullet);
                bullets.append("</li>");
            }
        }
        if ((bullets.toString()).equals("<ul>")) {
            return "";
        } else {
            bullets.append("</ul><br/>");
            return bullets.toString();
        }
    }

    /**
     * Uses the same empty-list check as buildBulletPoints for three qualification fields. It reads
     * listing without a null check and is only called from showListing after that method has
     * checked it.
     */
    private String buildQualifications() {
        final StringBuilder qualifications = new StringBuilder("<ul>");
        appendDetailRow(qualifications, listing.getMinimumQualification(), R.string.minimum_qualification);
        appendDetailRow(qualifications, listing.getExperienceLevel(), R.string.experience_level);
        appendDetailRow(qualifications, listing.getExperienceLength(), R.string.experience_length);
        if (((qualifications.toString()).equals("<ul>"))) {
            return "";
        } else {
            qualifications.append("</ul><br/>");
            return qualifications.toString();
        }
    }

    /**
     * Builds the extras that handleIntent's second branch requires. The domain may be null; it is
     * still stored under its key.
     */
    public static Intent createIntent(final Context context, final String listingId, final String categories, final String domain) {
        final Intent intent = new Intent(context, ShowJobListingActivity.class);
        intent.putExtra(LISTING_ID_EXTRA, listingId);
        intent.putExtra(CATEGORIES_EXTRA, categories);
        intent.putExtra(DOMAIN_EXTRA, domain);
        return intent;
    }

    /**
     * Handles three cases. A VIEW intent with data takes the domain from the URL host and the ID
     * from the URL. Extras with an ID and categories read a cached listing and enable apply.
     * Anything else closes the screen. When an ID was found, it then cancels a matching
     * notification, prepares sharing and loads the details.
     */
    private void handleIntent(final Intent intent) {
        final String action = intent.getAction();
        final Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            this.domain = CountryFlags.getCountryCodeForHost(data.getHost());
            // without a slug parameter the listing ID is taken from the path after "job/"
            this.listingId = data.getQueryParameter("slug");
            if (this.listingId == null) {
                // For example, ".../job/dev-42?ref=x&y=1" first gives "dev-42?ref=x&y=1", and the
                // "?" cut then leaves "dev-42". The "&" cut covers paths that carry "&" without a
                // "?".
                this.listingId = data.toString().substring(data.toString().indexOf("job/") + 4);
                if (this.listingId.contains("?")) {
                    this.listingId = this.listingId.substring(0, this.listingId.indexOf("?"));
                }
                if (this.listingId.contains("&")) {
                    this.listingId = this.listingId.substring(0, this.listingId.indexOf("&"));
                }
            }
            // Clearing the listing forces loadListingDetails to request fresh data instead of
            // showing one left over from a previous intent.
            this.listing = null;
            this.categories = "";

        } else if (intent.getExtras() != null && intent.getExtras().containsKey(LISTING_ID_EXTRA) && intent.getExtras().containsKey(CATEGORIES_EXTRA)) {
            // extras contain a listing ID and categories
            this.listingId = intent.getStringExtra(LISTING_ID_EXTRA);
            this.categories = intent.getStringExtra(CATEGORIES_EXTRA);
            // findListing may return a listing without details, or none at all. In both cases
            // loadListingDetails requests a fetch.
            this.listing = jobRepository.findListing(listingId);
            applyButton.setEnabled(true);
            if (intent.getExtras().containsKey(DOMAIN_EXTRA)) {
                this.domain = intent.getStringExtra(DOMAIN_EXTRA);
            }
        } else {
            finish();
        }

        if (listingId != null) {
            // Notification-launched intents reuse the listing ID as the notification ID. A
            // non-numeric ID, such as a slug, throws NumberFormatException, which is logged, and
            // the screen carries on.
            if (intent.hasExtra("com.brightermonday.FROM_NOTIFICATION") && intent.getBooleanExtra("com.brightermonday.FROM_NOTIFICATION", false)) {
                try {
                    NotificationHelper.cancel(getBaseContext(), Integer.parseInt(listingId));
                } catch (NumberFormatException e) {
                    Logger.logWithThrowable(Log.ERROR, "BMLogTag", e.getMessage(), e);
                }
            }
            setupShareIntent();
            loadListingDetails();
        }
    }

    /**
     * A postal contact method shows a dialog with the listing's manual notes, or a default text
     * when they are empty. Otherwise, when jobRepository.hasFilters() is false, login starts. When
     * it is true, the user either links out to a UTM-tagged URL (request 500) or opens
     * ApplyActivity with the Listing attached (request 501).
     */
    private void startApply() {
        if (Listing.POSTAL_ADDRESS.equals(listing.getListingContactMethod())) {
            analytics.trackEvent("leads","clickout_to_business","postal",listingId);
            String postalNotes = listing.getManualEnquiryNotes();
            if (TextUtils.isEmpty(postalNotes)) {
                postalNotes = getString(R.string.postal_info);
            }
            // The dialog is built with the notes from the first call, and later calls show that
            // same instance.
            if (postalDialog == null) {
                postalDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.how_to_apply)
                        .setMessage(postalNotes)
                        .setPositiveButton(R.string.alert_dialog_ok, (dialog, which) -> dismissDialog(dialog,which))
                        .create();
            }
            postalDialog.show();
        } else {
            if (jobRepository.hasFilters()) {
                String applyUrl = listing.getApplyUrl();
                // Links out when the listing is marked external, or when both its type and its
                // contact method are LINK_OUT.
                boolean linkout = listing.isExternalApplication()
                        || (Listing.LINK_OUT.equals(listing.getListingType())
                        && Listing.LINK_OUT.equals(listing.getListingContactMethod()));
                // without an apply URL the listing page is opened externally
                if (TextUtils.isEmpty(applyUrl)) {
                    applyUrl = listing.getUrl();
                    linkout = true;
                }
                Intent intent;
                final int intentId;
                if (linkout) {
                    // Reached when neither the apply URL nor the listing URL is set. A toast is
                    // shown and nothing is started.
                    if (TextUtils.isEmpty(applyUrl)) {
                        Toast.makeText(ShowJobListingActivity.this, R.string.error_apply_url, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    analytics.trackEvent("leads","clickout_to_business", "linkout",listingId);
                    EventBus.getDefault().post(new RoleHolder(listingId));
                    intent = new Intent(android.content.Intent.ACTION_VIEW, UtmLinkBuilder.buildUtmUri(this, applyUrl, categories));
                    // Request codes: onActivityResult handles 501 (apply) and 502 (login). 500
                    // falls through to super.
                    intentId = 500;
                } else {
                    intent = ApplyActivity.createIntent(getApplicationContext(), listingId);
                    intent.putExtra("extra_listing", listing);
                    intentId = 501;
                }
                try {
                    startActivityForResult(intent, intentId);
                } catch (ActivityNotFoundException | SecurityException e) {
                    Logger.logWithThrowable(Log.ERROR, "BMLogTag", e.getMessage(), e);

                    if (intentId == 500) {
                        Toast.makeText(this, R.string.job_listing_no_web_browser, Toast.LENGTH_LONG)
                                .show();
                    }

                }
            } else {
                startLogin();
            }
        }
    }

    /**
     * Clears the title, then watches the app bar offset. verticalOffset becomes more negative as
     * the bar collapses, so with a scroll range of 300 an offset of -300 means fully collapsed,
     * and the listing title and company appear. Scrolling back clears them once. The range is read
     * on the first callback and cached.
     */
    private void setupCollapsingTitle() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                boolean shown = false;
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }
                    if (scrollRange + verticalOffset == 0) {
                        shown = true;
                        if (listing != null) {
                            actionBar.setTitle(listing.getTitle());
                            actionBar.setSubtitle(listing.getCompanyName());
                        }
                    } else if (shown) {
                        shown = false;
                        actionBar.setTitle("");
                        actionBar.setSubtitle("");
                    }
                }
            });
        }
    }

    /**
     * The domain check comes first. If jobRepository does not treat the domain as saved, the
     * buttons are hidden and an indefinite wrong-domain snackbar is shown, whatever the applied
     * state. After that, an applied listing hides the buttons and shows the applied text.
     * Otherwise the buttons are shown.
     */
    private void updateApplyVisibility() {
        if (!jobRepository.isSaved(domain)) {
            buttonsLayout.setVisibility(View.GONE);
            Snackbar.make(coordinatorLayout, R.string.error_wrong_domain, Snackbar.LENGTH_INDEFINITE).show();
        } else if (isApplied()) {
                buttonsLayout.setVisibility(View.GONE);
                appliedText.setVisibility(View.VISIBLE);
                Snackbar.make(coordinatorLayout, R.string.already_applied, Snackbar.LENGTH_INDEFINITE).show();
        } else {
            buttonsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both the provider and a non-empty listing ID. The listener reports the chosen share
     * target to analytics. The share text fills a format string with the dynamic link prefix, the
     * path "<country name>/job/<listingId>" and the app's package name.
     */
    private void setupShareIntent() {
        if (shareActionProvider != null && !TextUtils.isEmpty(listingId)) {
            shareActionProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
                @Override
                public boolean onShareTargetSelected(final ShareActionProvider source, final Intent shareIntent) {
                    // A few known app package names map to short analytics labels, and any other
                    // package is reported as "unknown".
                    String plus = shareIntent.getComponent().getPackageName();
                    String target;
                    switch (plus) {
                        case "com.facebook.katana":
                            target = "facebook";
                            break;
                        case "com.twitter.android":
                            target = "twitter";
                            break;
                        case "com.whatsapp":
                            target = "whatsapp";
                            break;
                        case "com.google.android.gm":
                            target = "gmail";
                            break;
                        default:
                            target = "unknown";
                    }

                    analytics.trackEventWithDefaults("share", "listing_click_share", target);
                    return false;
                }
            });

            final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    String.format(getString(R.string.dynamic_share_profile_url), getString(R.string.dynamic_link_prefix),
                            jobRepository.getCountryName(domain) + "/job/" + listingId, getPackageName()));
            shareActionProvider.setShareIntent(sharingIntent);
        }
    }

    /**
     * With no listing, shows a toast and closes the screen. Otherwise it fills every view and
     * enables the apply and save buttons. It then renders bullets, description, qualifications and
     * details as one HTML page, and updates the apply buttons and the collapsing title.
     */
    private void showListing() {
        if (listing != null) {
            listingContainer.setVisibility(View.VISIBLE);

            final TextView jobTitleText = (TextView) findViewById(R.id.activity_show_job_listing_listing_title);
            jobTitleText.setText(listing.getTitle());
            // The new-listing icon shows only when the age is under one day, that is 0 days.
            ageIcon.setVisibility(listing.getListingAgeDays() < 1 ? View.VISIBLE : View.GONE);
            updateAssessmentVisibility();
            ageText.setText(listing.getListingAge(ShowJobListingActivity.this));
            updateSaveButton();
            saveButton.setOnClickListener(this);
            applyButton.setEnabled(true);

            // The wrapped briefcase drawable serves as placeholder, error and fallback. Glide uses
            // the fallback when the image model is null.
            Drawable placeholder = ContextCompat.getDrawable(this, R.drawable.ic_briefcase);
            if (placeholder != null) {
                placeholder = DrawableCompat.wrap(placeholder);
            }
            Glide.with(this)
                    .load(listing.getAdvertiserImage())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .fallback(placeholder)
                    .into(advertiserImage);

            final String bulletsHtml = buildBulletPoints();
            final String descriptionHtml = listing.getDescription();
            final String qualificationsHtml = buildQualifications();
            // The inline style adds 10px between consecutive list items. The description is
            // followed by "<br/>" so it stays separated from the qualifications.
            final String mergedHtml = "<html><head><style>li + li { margin-top: 10px; }</style></head><body>" + bulletsHtml + descriptionHtml + "<br/>" + qualificationsHtml + listing.getDetails() + "</body></html>";
            // The page is passed to loadData as base64, so characters such as '#' or '%' in the
            // HTML are not read as URL syntax.
            String base64 = Base64.encodeToString(mergedHtml.getBytes(), Base64.NO_PADDING);
            descriptionWebView.loadData(base64, "text/html", "base64");

            if (!TextUtils.isEmpty(listing.getCompanyName())) {
                companyText.setText(listing.getCompanyName());
            } else {
                companyText.setText(R.string.anonymous_employer);
            }

            // Empty location, salary or work type is shown as the "confidential" text.
            locationText.setText(listing.getLocation().isEmpty() ? getString(R.string.confidential) : listing.getLocation());
            salaryText.setText(listing.getSalary().isEmpty() ? getString(R.string.confidential) : listing.getSalary());
            workTypeText.setText(listing.getWorkType().isEmpty() ? getString(R.string.confidential) : listing.getWorkType());

            updateApplyVisibility();
            setupCollapsingTitle();

            if (sliderProgress != null) {
                sliderProgress.setVisibility(View.GONE);
            }

            List<String> mStats = new ArrayList<>();
            mStats.add("listing");
            mStats.add(listing.getWorkType());
            mStats.add(listing.getCategories());
            if (!listing.getSalary().isEmpty())
                mStats.add(listing.getSalary());
            mStats.add(listing.getLocation());

            bottomDetails.setVisibility(View.VISIBLE);
            showExpatRepatType();
        } else {
            Toast.makeText(this, R.string.error_listing_not_available, Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }

    /**
     * If a fragment tagged "dialog" already exists, the method returns, so repeated taps do not
     * stack login prompts.
     */
    private void showLoginDialog() {
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            return;
        }

        ft.addToBackStack(null);

        final DialogFragment newFragment = LoginPromptDialogFragment.newInstance();
        newFragment.show(ft, "dialog");
    }

    /**
     * The icon and label follow favouritesStore's state for the current listing.
     */
    private void updateSaveButton() {
        final boolean saved = isSaved();
        saveButton.setIcon(ContextCompat.getDrawable(this, saved ? R.drawable.ic_favorite_checked : R.drawable.ic_favorite_unchecked));
        saveButton.setText(getString(saved ? R.string.undo_save : R.string.save_job));
    }

    /**
     * Shows the badge and its message together, and only when the listing has an assessment ID.
     * The listing must be non-null.
     */
    public void updateAssessmentVisibility() {
        boolean showAssessmentBadge = (listing.checkAssessmentIdExists());
        assessmentContainer.setVisibility(showAssessmentBadge ? View.VISIBLE : View.GONE);
        assessmentMessage.setVisibility(showAssessmentBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * For login (502), the result always carries from_domain (this listing's domain), to_domain
     * (the default country) and login_ok. On success it reloads the details if the domain now
     * counts as saved, and refreshes the buttons. A successful apply (501) hides the buttons and
     * shows a snackbar with an OK action. Other codes go to super.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 502: {
                Intent loginResultIntent = new Intent();
                loginResultIntent.putExtra("from_domain", domain);
                loginResultIntent.putExtra("to_domain", jobRepository.getDefaultCountry());
                if (resultCode == RESULT_OK)  {
                    loginResultIntent.putExtra("login_ok", true);
                    setResult(RESULT_OK, loginResultIntent);
                    if (jobRepository.isSaved(domain)) {
                        loadListingDetails();
                    }
                    updateApplyVisibility();
                } else {
                    loginResultIntent.putExtra("login_ok", false);
                    setResult(RESULT_CANCELED, loginResultIntent);
                }
                break;
            }
            case 501: {
                if (resultCode == RESULT_OK) {
                    buttonsLayout.setVisibility(View.GONE);
                    final Snackbar appliedErrorSnackbar = Snackbar.make(coordinatorLayout, R.string.apply_successful, Snackbar.LENGTH_INDEFINITE);
                    appliedErrorSnackbar.setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            appliedErrorSnackbar.dismiss();
                        }
                    });
                    appliedErrorSnackbar.show();
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == applyButton) {
            // Apply taps are ignored while details are still loading.
            if (sliderProgress.getVisibility() == View.GONE) {
                analytics.trackEvent("interest","listing_apply","",listingId);
                startApply();
            }
        } else if (v == saveButton) {
            if (jobRepository.hasFilters()) {
                // Favourites are keyed by the listing ID when present, falling back to the plain
                // ID. The button stays disabled until a JobBenefit or FavoriteFailedEvent arrives,
                // which blocks duplicate toggles.
                EventBus.getDefault().post(new IndustryHolder(listing.getListingId() != null ? listing.getListingId() : listing.getId()));
                saveButton.setEnabled(false);
            } else {
                showLoginDialog();
            }
        } else if (v == assessmentMessage) {
            // The dialog is built anew on each tap and closes through its close icon.
            final Dialog myDialog = new Dialog(this, R.style.AssessmentCustomDialog);
            myDialog.setContentView(R.layout.dialog_display_assessment_message);
            ImageView closeButton = (ImageView) myDialog.findViewById(R.id.close_dialog);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before onNewIntent, which reads jobRepository straight away.
        final JobsApplication application = (JobsApplication) getApplication();
        application.getComponent().injectShowJobListing(this);

        onNewIntent(getIntent());

        setContentView(R.layout.activity_show_job_listing);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.job_listing_coordinator_layout);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        sliderProgress = findViewById(R.id.show_job_slider_progress);
        assessmentMessage=(TextView)findViewById(R.id.activity_show_job_listing_assessment_message);
        assessmentMessage.setOnClickListener(this);
        applyButton = (MaterialButton) findViewById(R.id.button_listing_apply);
        // Stays disabled until handleIntent receives listing ID and categories through extras, or
        // showListing shows the listing.
        applyButton.setEnabled(false);

        applyButton.setOnClickListener(this);
        appliedText = (TextView) findViewById(R.id.listing_view_applied);
        ageIcon = (ImageView) findViewById(R.id.activity_show_job_listing_age_container);
        assessmentContainer = (ImageView) findViewById(R.id.activity_show_job_listing_assessment_container);
        ageText = (TextView) findViewById(R.id.activity_show_job_listing_listing_view_age);
        saveButton = (MaterialButton) findViewById(R.id.button_listing_save);
        advertiserImage = (ImageView) findViewById(R.id.activity_show_job_listing_image);
        companyText = (TextView) findViewById(R.id.activity_show_job_listing_view_company);
        locationText = (TextView) findViewById(R.id.activity_show_job_listing_view_location);
        salaryText = (TextView) findViewById(R.id.activity_show_job_listing_view_salary);
        workTypeText = (TextView) findViewById(R.id.activity_show_job_listing_view_work_type);
        listingContainer = findViewById(R.id.activity_show_view_container);
        bottomDetails = findViewById(R.id.activity_show_listing_bottom_details);
        descriptionWebView = (WebView) findViewById(R.id.webview);
        buttonsLayout = (View) findViewById(R.id.buttons_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_job_listing, menu);
        final MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        // A fresh provider is created with each menu inflation. setupShareIntent is called again
        // here because the listing ID may already be known by then.
        shareActionProvider = new ShareActionProvider(this);
        setupShareIntent();
        MenuItemCompat.setActionProvider(shareItem, shareActionProvider);
        return true;
    }

    /**
     * Re-reads the listing by listingId and renders it. If the repository still lacks it,
     * showListing closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HandbookLink repositoryCompleted) {
        listing = jobRepository.findListing(listingId);
        showListing();
    }

    /**
     * Picks the domain before anything else. With no data it uses the default country. Data
     * starting with one of five fixed site prefixes maps to KE, UG, TZ, NG or GH, and any other
     * data keeps the previous value, which is null on first launch. The domain is then stored via
     * setSortBy, an ApplicantTag event is posted and link resolution starts.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        if (getIntent().getData() == null) {
            domain = jobRepository.getDefaultCountry();
        } else if(getIntent().getData().toString().startsWith("https://www.site-ke.example/")) {
            domain = "KE";
        } else if(getIntent().getData().toString().startsWith("https://www.site-ug.example/")) {
            domain = "UG";
        } else if(getIntent().getData().toString().startsWith("https://www.site-tz.example/")) {
            domain = "TZ";
        } else if(getIntent().getData().toString().startsWith("https://www.site-ng.example/")) {
            domain = "NG";
        } else if(getIntent().getData().toString().startsWith("https://www.site-gh.example/")) {
            domain = "GH";
        }
        jobRepository.setSortBy(domain);

        EventBus.getDefault().post(new ApplicantTag());

        loadListingFromLink();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        // not implemented
    }

    @Override
    public void onPause() {
        // Unregistering here and registering in onResume confines event handling to the
        // foreground. The postal dialog is dismissed so it is not left showing.
        EventBus.getDefault().unregister(this);
        if (postalDialog != null) {
            postalDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    void trackScreen() {
        analytics.trackListingEvent("ShowJobListingActivity", listingId);
    }

    /**
     * A failed update shows an error snackbar and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final ShiftPattern updateListingFailure) {
        Snackbar.make(coordinatorLayout, R.string.error_update_listing, Snackbar.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final JobBenefit updateListingCompleted) {
        updateSaveButton();
        saveButton.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final FavoriteFailedEvent failedEvent) {
        saveButton.setEnabled(true);
        Toast.makeText(ShowJobListingActivity.this, getString(isSaved() ? R.string.unable_to_undo_save : R.string.unable_to_save_job), Toast.LENGTH_LONG).show();
    }

    private void startLogin() {
        startActivityForResult(LoginActivity.createFromDomainIntent(this, domain),502);
    }

    /**
     * Favourites are looked up by getListingIdForFavourite. The listing must be non-null.
     */
    private boolean isSaved() {
        return favouritesStore.hasField(listing.getListingIdForFavourite());
    }


    /**
     * Handler for the postal dialog's OK button; the pressed button index is ignored.
     */
    private static void dismissDialog(DialogInterface d, int which) {d.dismiss();}
}
