/*
 * Keeps one tab fragment at a time in find_container, picked by the bottom navigation, and shares
 * one search bar and one options menu among the tabs. Fields are injected in onCreate before
 * anything reads JobsState. hasFilters() is then read on create, on each resume and whenever the
 * menu is prepared. A change seen on resume refreshes the menu, notifies the shared
 * ObservableSubject and rebuilds the selected tab. Fragments reach the activity through the host
 * interfaces it implements: titles and hints land on the search field, retries go out as an
 * EventBus post, and log-in and sign-up open their screens for a result.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.RemoteConfig;
import app.api2.UserAccountStore;
import app.helpers.ObservingHost;
import app.host.AuthHost;
import app.host.RetryHost;
import app.hosts.FilterHost;
import app.hosts.TitleHost;
import app.jobs.events.PhoneNumber;
import app.profile.DashboardFragment;
import app.profile.FindTabsFragment;
import app.profile.JobFindTabsFragment;
import app.profile.JobTabsFragment;
import app.ui.SearchHintHost;
import host.SearchHost;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The home hub. The bottom navigation switches between the dashboard, the job search tabs, the saved
 * jobs and alerts and the user's applications; the search bar above serves the tab shown. The menu
 * opens the screens about the app and the account.
 */
public class FindActivity extends BaseActivity implements AuthHost, RetryHost, FilterHost, TitleHost,
        SearchHost, SearchHintHost, ObservingHost {

    /**
     * Intent extra read only in onCreate, and only when there is no saved state.
     */
    private static final String EXTRA_SHOW_RECOMMENDED = "show_recommended";
    /**
     * Request codes passed with the log-in and sign-up screens that onLoginRequested and
     * onSignupRequested start.
     */
    private static final int REQUEST_LOGIN = 101;
    private static final int REQUEST_SIGN_UP = 102;

    /**
     * All seven injected fields are set by AppComponent.injectFind, which must run before onCreate
     * reads jobsPreferences.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    ApiService locationPreferences;

    @Inject
    UserAccountStore cachedAccounts;

    @Inject
    JobsState jobsPreferences;

    @Inject
    ProfileApi cacheManager;

    @Inject
    AccountSession userSession;

    @Inject
    RemoteConfig userAccountStore;

    /**
     * One instance for the activity's lifetime; getObservable always returns it, and onResume
     * notifies it when hasFilters() has changed.
     */
    private final ObservableSubject observable = new ObservableSubject();
    private BottomNavigationView bottomNavigation;
    private View searchBar;
    private EditText searchInput;
    /**
     * Opens the "jobs for you" tab once the job search tabs are shown.
     */
    private boolean showRecommended;
    /**
     * The log-in state the tabs were built for; a change found on resume rebuilds the shown tab.
     */
    private boolean loggedIn;

    public static Intent createSimpleIntent(Context context) {
        return new Intent(context, FindActivity.class);
    }

    /**
     * With showRecommended true, onCreate selects the listing tab and onStart then moves its pager
     * to page 2.
     */
    public static Intent createIntent(Context context, boolean showRecommended) {
        Intent intent = createSimpleIntent(context);
        intent.putExtra(EXTRA_SHOW_RECOMMENDED, showRecommended);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectFind(this);
        setContentView(R.layout.activity_find);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchBar = findViewById(R.id.included_search_bar);
        searchInput = (EditText) findViewById(R.id.text_search);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // The listener is set before setSelectedItemId below, because selecting the item is what
        // calls showTab and puts the first fragment in place.
        bottomNavigation.setOnItemSelectedListener(this::onNavigationItemSelected);

        // Taken before any tab is built, so the first onResume sees no change and does not rebuild
        // the tab.
        loggedIn = jobsPreferences.hasFilters();
        // A restored activity gets its tab back from the fragment manager.
        if (savedInstanceState == null) {
            showRecommended = getIntent().getBooleanExtra(EXTRA_SHOW_RECOMMENDED, false);
            // Example: createIntent(context, true) selects navigation_listing and leaves
            // showRecommended true for onStart; without the extra the dashboard is selected.
            bottomNavigation.setSelectedItemId(showRecommended ? R.id.navigation_listing : R.id.navigation_home);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared before the switch, so the pager is moved only on the first start and later
        // restarts keep the page the user picked.
        if (showRecommended) {
            showRecommended = false;
            ((ViewPager) findViewById(R.id.activity_find_viewpager)).setCurrentItem(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Log-in, sign-up, log-out and account switches all happen in other screens.
        if (loggedIn != jobsPreferences.hasFilters()) {
            loggedIn = jobsPreferences.hasFilters();
            // Makes the framework call onPrepareOptionsMenu again, which re-reads hasFilters() for
            // the account items.
            invalidateOptionsMenu();
            observable.notifyChanged();
            // Replaces the selected tab with a new fragment instance built for the new state.
            showTab(bottomNavigation.getSelectedItemId());
        }
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        showTab(item.getItemId());
        // Returning true keeps the tapped item shown as selected.
        return true;
    }

    /**
     * The dashboard has no search; every other tab searches its own list.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        // navigation_home and any id not matched here fall through to the dashboard.
        if (itemId == R.id.navigation_listing) {
            fragment = JobFindTabsFragment.newInstance();
        } else if (itemId == R.id.navigation_saved) {
            fragment = JobTabsFragment.newInstance();
        } else if (itemId == R.id.navigation_applications) {
            fragment = FindTabsFragment.newInstance();
        } else {
            fragment = DashboardFragment.newInstance();
        }
        // Only navigation_home hides the bar; every other id shows it again, which also undoes an
        // earlier hideSearch.
        searchBar.setVisibility(itemId == R.id.navigation_home ? View.GONE : View.VISIBLE);
        // The bar is shared: the shown tab's fragment sets its own listener.
        searchInput.setOnClickListener(null);
        // replace removes the previous tab's fragment; commit is asynchronous, so the new fragment
        // is attached after this method returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.find_container, fragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_find, menu);
        return true;
    }

    /**
     * The account screens are offered only to a logged-in user.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Read fresh each time the menu is prepared, after invalidateOptionsMenu from onResume or
        // syncFilters; the about, FAQ and cached accounts items keep their inflated visibility.
        boolean signedIn = jobsPreferences.hasFilters();
        menu.findItem(R.id.menu_assessments).setVisible(signedIn);
        menu.findItem(R.id.menu_digital_cv).setVisible(signedIn);
        menu.findItem(R.id.menu_account_settings).setVisible(signedIn);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true; any other id goes to the superclass, whose result is returned.
        int id = item.getItemId();
        if (id == R.id.menu_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.menu_faq) {
            startActivity(new Intent(this, ShowFAQActivity.class));
        } else if (id == R.id.menu_assessments) {
            startActivity(new Intent(this, AssessmentActivity.class));
        } else if (id == R.id.menu_digital_cv) {
            startActivity(new Intent(this, DigitalCVSummaryActivity.class));
        } else if (id == R.id.menu_cached_accounts) {
            startActivity(new Intent(this, CachedUserAccountsActivity.class));
        } else if (id == R.id.menu_account_settings) {
            startActivity(new Intent(this, UserAccountSettingsActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onLoginRequested() {
        // The default country from JobsState goes to the log-in screen, which is started for a
        // REQUEST_LOGIN result.
        startActivityForResult(LoginActivity.createFromDomainIntent(this,
                jobsPreferences.getDefaultCountry()), REQUEST_LOGIN);
    }

    @Override
    public void onSignupRequested() {
        startActivityForResult(SignUpFirstActivity.newIntentWithDomain(this, "",
                jobsPreferences.getDefaultCountry()), REQUEST_SIGN_UP);
    }

    /**
     * Reloads the saved listings; the dashboard shows them on JobTag.
     */
    @Override
    public void onRetry() {
        // Returns at once: the work is done by whatever subscriber takes a PhoneNumber event on
        // the default bus.
        EventBus.getDefault().post(new PhoneNumber());
    }

    @Override
    public void syncFilters() {
        // Only the options menu is refreshed; the shown tab stays as it is.
        invalidateOptionsMenu();
    }

    /**
     * Tabs name themselves through the search field's hint.
     */
    @Override
    public void setTitle(int titleId) {
        // Overrides Activity.setTitle(int), so every call of it on this activity, not only from
        // tabs, changes the search hint and leaves the toolbar title untouched.
        setSearchHint(titleId);
    }

    @Override
    public void setSearchHint(int hintId) {
        // searchInput is assigned in onCreate, so this must not be called before then.
        searchInput.setHint(hintId);
    }

    @Override
    public void hideSearch() {
        // Lasts until the next showTab for a tab other than navigation_home makes the bar visible
        // again.
        searchBar.setVisibility(View.GONE);
    }

    @Override
    public ObservableSubject getObservable() {
        return observable;
    }

    @Override
    void trackScreen() {
        analyticsTracker.trackScreen("FindActivity");
    }
}
