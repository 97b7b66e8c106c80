/*
 * Covers finding jobs: the home hub's featured, popular and saved rows, the jobs tab's paged lists
 * and tabs, the search screen with filters and recent searches, job details, sharing, links into
 * the app and saving. Each test starts logged out or logged in and moves through the hub with
 * navigate and selectTab. Lists are read through titles, which binds every row itself instead of
 * relying on layout. fragment searches the hub's fragment tree for the shown instance of a class,
 * and list takes that fragment's job list. Server effects are checked through StandInServer's
 * request log and account record.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.jobs.ui.FilterJobsActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.ShowJobListingActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.FeaturedListingFragment;
import app.profile.JobTabsFragment;
import app.profile.LoginPromptFragment;
import app.profile.SavedJobsFragment;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class FindJobsTest extends AppTestCase {

    /**
     * Logged out, the hub shows the not-logged-in header; after logging in it shows the logged-in
     * header with the account's first name and its profile completion.
     */
    @Test
    public void theHomeHubShowsFeaturedAndPopularJobsAndTheLoggedInHeader() {
        FindActivity find = startFirstTime();
        RecyclerView featured = find.findViewById(R.id.dashboard_feature_listings_recycler_view);
        RecyclerView popular = find.findViewById(R.id.dashboard_popular_listings_recycler_view);
        // Both rows load on their own, so the wait needs three titles in each before their order
        // is checked.
        waitUntil("the featured and popular rows", () -> titles(featured).size() == 3 && titles(popular).size() == 3);
        assertEquals(Arrays.asList("Senior Accountant", "Android Developer", "Electrical Engineer"), titles(featured));
        // the search's top-of-the-list jobs come first
        assertEquals(Arrays.asList("Android Developer", "Sales Representative", "Senior Accountant"), titles(popular));
        assertEquals(View.VISIBLE, find.findViewById(R.id.dashboard_not_logged_in_view).getVisibility());

        logIn(find, "ada@example.com", "secret1");
        assertEquals(View.VISIBLE, find.findViewById(R.id.dashboard_logged_in_view).getVisibility());
        assertEquals("Welcome back, Ada", text(find, R.id.dashboard_header_title));
        assertEquals("Your profile is 40% complete", text(find, R.id.dashboard_profile_complete));
    }

    @Test
    public void searchWithTextAndFiltersRemembersTheSearchAndPagesOn() {
        FindActivity find = startFirstTime();
        navigate(find, R.id.navigation_listing);
        RecyclerView all = find.findViewById(R.id.fragment_job_find_recyclerview);
        // a page at a time, the next one as the end of the list comes near
        waitUntil("the jobs tab's first page", () -> titles(all).size() == 5);
        // Scrolling far past the end brings the list's end into view, which loads the next page: 5
        // rows, then 10, then the last 2 for 12.
        all.scrollBy(0, 10000);
        waitUntil("the second page", () -> titles(all).size() == 10);
        all.scrollBy(0, 10000);
        waitUntil("the last page", () -> titles(all).size() == 12);

        click(find, R.id.text_search);
        FilterJobsActivity filters = next(FilterJobsActivity.class);
        // the expat/repat filter is only for the "mm" country
        assertEquals(View.GONE, filters.findViewById(R.id.job_expat_repat).getVisibility());
        // The text alone finds two engineers; picking Accra narrows the same result list to one.
        search(filters, "engineer");
        RecyclerView found = filters.findViewById(R.id.result_recycler_view);
        waitUntil("the engineers", () -> titles(found).equals(Arrays.asList("Electrical Engineer", "Backend Engineer")));
        pick(filters, R.id.job_location, "Accra");
        waitUntil("the engineers in Accra", () -> titles(found).equals(Arrays.asList("Backend Engineer")));

        // the next visit offers the earlier search, and searches with the filters kept
        filters.onBackPressed();
        close(filters);
        click(find, R.id.text_search);
        filters = next(FilterJobsActivity.class);
        RecyclerView recent = filters.findViewById(R.id.recycler_view_previous_search);
        assertEquals(View.VISIBLE, filters.findViewById(R.id.recent_search_layout).getVisibility());
        // The recent search puts its text back in the field, and the result is again only the
        // Accra engineer.
        tapTitle(recent, 0);
        assertEquals("engineer", text(filters, R.id.search_view));
        RecyclerView foundAgain = filters.findViewById(R.id.result_recycler_view);
        waitUntil("the engineers in Accra again", () -> titles(foundAgain).equals(Arrays.asList("Backend Engineer")));

        // without the text, Lagos has six jobs: both pages come as the list shows its end
        click(filters, R.id.clear_search);
        // With the five-row pages seen above, the six Lagos jobs come as two pages, 5 and then 1.
        pick(filters, R.id.job_location, "Lagos");
        waitUntil("all jobs in Lagos", () -> titles(foundAgain).size() == 6);
    }

    @Test
    public void theFeaturedJobsTabAndTheJobsForYouTabOnceLoggedIn() {
        FindActivity find = startFirstTime();
        navigate(find, R.id.navigation_listing);
        // Tab 1 of the jobs tab holds the featured listings: four jobs, one more than the hub's
        // row of three.
        selectTab(find, 1);
        RecyclerView featured = list(find, FeaturedListingFragment.class);
        waitUntil("the featured jobs", () -> titles(featured).size() == 4);
        assertEquals(Arrays.asList("Senior Accountant", "Android Developer", "Electrical Engineer", "Backend Engineer"),
                titles(featured));

        // logged out, the jobs for you tab asks to log in
        selectTab(find, 2);
        // The jobs-for-you tab is a LoginPromptFragment; logged out it shows its prompt view,
        // whose button starts LoginActivity.
        View prompt = fragment(find, LoginPromptFragment.class).getView().findViewById(R.id.user_not_logged_in);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.findViewById(R.id.login_in_user).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());

        // Logging in from the home tab and coming back makes the same fragment show its list and
        // hide the prompt.
        navigate(find, R.id.navigation_home);
        logIn(find, "ada@example.com", "secret1");
        navigate(find, R.id.navigation_listing);
        selectTab(find, 2);
        RecyclerView forYou = list(find, LoginPromptFragment.class);
        // Ada's job function is accounting and her place Lagos
        waitUntil("Ada's jobs", () -> titles(forYou).size() == 2);
        assertEquals(Arrays.asList("Senior Accountant", "Finance Intern"), titles(forYou));
        assertEquals(View.GONE, fragment(find, LoginPromptFragment.class).getView().findViewById(R.id.user_not_logged_in).getVisibility());
    }

    @Test
    public void aJobOpensFromTheHubOrFromALinkIsSharedAndLinksOutCounted() {
        // Registered first, so the share menu has an app to offer.
        installSharingApp();
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        ShowJobListingActivity job = openFeatured(find, 0);
        waitUntil("the job", () -> text(job, R.id.activity_show_job_listing_listing_title).equals("Senior Accountant"));
        assertEquals("Lagos Ledger Bank", text(job, R.id.activity_show_job_listing_view_company));
        assertEquals("Lagos", text(job, R.id.activity_show_job_listing_view_location));
        assertEquals("150,000 - 250,000", text(job, R.id.activity_show_job_listing_view_salary));
        // shared to an app on the phone, the text carries the job's link
        Intent shared = share(job);
        assertEquals("com.whatsapp", shared.getComponent().getPackageName());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("link=" + StandInServer.BASE + "job/101"));

        // a link to a job's web page opens it in the app
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(StandInServer.BASE + "job/106"));
        // The app must resolve the job page URL to ShowJobListingActivity; the activity is then
        // built with that intent, as a tapped link would start it.
        ResolveInfo handler = app().getPackageManager().resolveActivity(link, 0);
        assertEquals(ShowJobListingActivity.class.getName(), handler.activityInfo.name);
        ShowJobListingActivity linked = Robolectric.buildActivity(ShowJobListingActivity.class, link).setup().get();
        waitUntil("the linked job", () -> text(linked, R.id.activity_show_job_listing_listing_title).equals("Logistics Coordinator"));
        // its application is on the employer's site: the browser opens there and the server counts the click
        click(linked, R.id.button_listing_apply);
        // For this job, apply starts a browser intent at the server's apply page, and a separate
        // request counts the click.
        Intent browser = shadowOf(linked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(StandInServer.BASE + "apply/106?"));
        waitUntil("the counted click", () -> StandInServer.requests().contains("GET customer/external-job-enquiry/106"));
    }

    @Test
    public void aSavedJobIsListedUnderSavedJobsAndUnsavedFromThere() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        ShowJobListingActivity job = openFeatured(find, 0);
        waitUntil("the job", () -> text(job, R.id.activity_show_job_listing_listing_title).equals("Senior Accountant"));
        assertEquals("Save job", text(job, R.id.button_listing_save));
        // The button's text only changes once the save is done; the account's favourites then hold
        // the listing id 101.
        click(job, R.id.button_listing_save);
        waitUntil("the job to be saved", () -> text(job, R.id.button_listing_save).equals("Remove from saved"));
        assertEquals("[\"101\"]", favourites());
        // The job screen is finished and closed so the hub is the shown activity again.
        job.finish();
        close(job);

        // the home hub's saved row has it, and so has the saved jobs tab
        navigate(find, R.id.navigation_home);
        RecyclerView savedRow = find.findViewById(R.id.dashboard_favourite_recycler_view);
        waitUntil("the saved row", () -> titles(savedRow).equals(Arrays.asList("Senior Accountant")));
        navigate(find, R.id.navigation_saved);
        RecyclerView saved = fragment(find, SavedJobsFragment.class).getView().findViewById(R.id.fragment_job_saved_recyclerview);
        waitUntil("the saved jobs", () -> titles(saved).equals(Arrays.asList("Senior Accountant")));
        // the heart on the row takes it off the list
        clickItem(saved, 1);
        saved.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listing_view_favourite_button).performClick();
        View empty = fragment(find, SavedJobsFragment.class).getView().findViewById(R.id.saved_favourite_empty_view);
        waitUntil("the job to be unsaved", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, saved.getVisibility());
        assertEquals("[]", favourites());
    }

    @Test
    public void loggedOutSavingAJobOrOpeningSavedJobsAsksToLogIn() {
        // Logged out, save opens a dialog fragment tagged dialog instead of calling the server;
        // its get-started button starts LoginActivity.
        FindActivity find = startFirstTime();
        ShowJobListingActivity job = openFeatured(find, 0);
        waitUntil("the job", () -> text(job, R.id.activity_show_job_listing_listing_title).equals("Senior Accountant"));
        click(job, R.id.button_listing_save);
        DialogFragment prompt = (DialogFragment) job.getSupportFragmentManager().findFragmentByTag("dialog");
        prompt.getDialog().findViewById(R.id.dialog_login_register_get_started).performClick();
        // Idles the main looper so the activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // No request with favourites in its path reached the server.
        assertEquals(0, StandInServer.requests().stream().filter(r -> r.contains("favourites")).count());

        navigate(find, R.id.navigation_saved);
        // The saved tab shows the login prompt and hides its pager.
        View tabs = fragment(find, JobTabsFragment.class).getView();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.user_not_logged_in).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.activity_find_viewpager).getVisibility());
    }

    @Test
    public void aSaveTheServerRefusesIsToldAndTheJobStaysUnsaved() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        ShowJobListingActivity job = openFeatured(find, 0);
        waitUntil("the job", () -> text(job, R.id.activity_show_job_listing_listing_title).equals("Senior Accountant"));
        // The server answers 500 to the save: a toast reports it, the button is enabled again and
        // still reads Save job.
        serverAnswers(500);
        click(job, R.id.button_listing_save);
        waitUntil("the refusal", () -> "Could not save this job".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(job.findViewById(R.id.button_listing_save).isEnabled());
        assertEquals("Save job", text(job, R.id.button_listing_save));
        serverAnswers(0);
        assertEquals("[]", favourites());
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyState() {
        FindActivity find = startFirstTime();
        navigate(find, R.id.navigation_listing);
        click(find, R.id.text_search);
        FilterJobsActivity filters = next(FilterJobsActivity.class);
        search(filters, "engineer");
        RecyclerView found = filters.findViewById(R.id.result_recycler_view);
        waitUntil("the engineers", () -> titles(found).size() == 2);
        // no engineer works in Lagos: the server answers 204
        pick(filters, R.id.job_location, "Lagos");
        waitUntil("the empty state", () -> filters.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // The result list is hidden while the empty view shows.
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void theSearchBarOpensTheSearchAfterTheJobsTabIsShownAgain() {
        // Leaving the jobs tab and coming back must keep the search bar working; the test only
        // passes if next finds a started FilterJobsActivity.
        FindActivity find = startFirstTime();
        navigate(find, R.id.navigation_listing);
        navigate(find, R.id.navigation_home);
        navigate(find, R.id.navigation_listing);
        click(find, R.id.text_search);
        next(FilterJobsActivity.class);
    }

    @Test
    public void aFreshSearchScreensFirstPickFiltersTheList() {
        FindActivity find = startFirstTime();
        navigate(find, R.id.navigation_listing);
        click(find, R.id.text_search);
        FilterJobsActivity filters = next(FilterJobsActivity.class);
        // On a fresh search screen with no text entered, a single work-type pick already filters
        // the list to the one internship.
        pick(filters, R.id.job_work_type, "Internship");
        RecyclerView found = filters.findViewById(R.id.result_recycler_view);
        waitUntil("the internship", () -> titles(found).equals(Arrays.asList("Finance Intern")));
    }

    /** With an ad every fifth row, all nine jobs for you are listed, the ninth too. */
    @Test
    public void nineJobsForYouAreAllListedBetweenTheAds() {
        // on another device Ada prefers engineering, sales and software jobs anywhere: nine listings
        call("PUT", "customer/profile", "ada@example.com:secret1", "{\"preferred_category_id\":[2,3,4]}");
        // The profile change is made on the server before the app starts, so the app reads the
        // three categories when it loads the profile.
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        navigate(find, R.id.navigation_listing);
        selectTab(find, 2);
        RecyclerView forYou = list(find, LoginPromptFragment.class);
        // Waits for at least eight titles, then expects all nine; ad rows have no title view, so
        // titles skips them.
        waitUntil("Ada's jobs", () -> titles(forYou).size() >= 8);
        assertEquals(Arrays.asList("Android Developer", "Sales Representative", "Electrical Engineer", "Data Analyst",
                "Logistics Coordinator", "Backend Engineer", "Nurse", "Field Sales Manager", "QA Tester"), titles(forYou));
    }

    // --- helpers
    /** Taps a job in the home hub's featured row. */
    private ShowJobListingActivity openFeatured(FindActivity find, int position) {
        RecyclerView featured = find.findViewById(R.id.dashboard_feature_listings_recycler_view);
        // Waits for the featured row's three jobs so the position is valid, then taps it and
        // returns the job screen that opens.
        waitUntil("the featured row", () -> titles(featured).size() == 3);
        clickItem(featured, position);
        return next(ShowJobListingActivity.class);
    }

    /** Puts an app on the phone that takes shared text. */
    private void installSharingApp() {
        // Builds a ResolveInfo for one app and registers it so that an ACTION_SEND intent of type
        // text/plain resolves to it.
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
        whatsapp.activityInfo.applicationInfo = new ApplicationInfo();
        whatsapp.activityInfo.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);
    }

    /** Shares the job to the app, as picking it in the share button's menu of apps does; returns what was sent. */
    private Intent share(ShowJobListingActivity job) {
        // Takes the toolbar's share item and its ActionProvider, lets it fill a fresh submenu with
        // the apps that take the share, and fires the first one, the only app registered. Idling
        // the main looper lets the start run before the started intent is read.
        MenuItem item = ((Toolbar) job.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_share);
        SubMenu apps = new MenuBuilder(job).addSubMenu("share");
        MenuItemCompat.getActionProvider(item).onPrepareSubMenu(apps);
        apps.performIdentifierAction(apps.getItem(0).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String favourites() {
        // Reads the account straight from StandInServer rather than over HTTP, returning the array
        // as JSON text, "[]" when it is empty.
        return StandInServer.account("ada@example.com").getAsJsonArray("favourites").toString();
    }

    /** The shown fragment of the class, among the hub's fragments and theirs. */
    private static <T extends Fragment> T fragment(FindActivity find, Class<T> type) {
        // Walks the fragment tree breadth first. The list is a copy so child fragments can be
        // appended while the index loop runs, and the loop ends once no new ones are added. A
        // fragment counts only when it is added and its view is attached to a parent, which skips
        // instances of the class that are not on screen. Throws AssertionError if none match.
        List<Fragment> fragments = new ArrayList<>(find.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null
                    && fragment.getView().getParent() != null) {
                return type.cast(fragment);
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(FindActivity find, Class<? extends Fragment> type) {
        // The featured and for-you pages use the same list id as the jobs tab.
        return fragment(find, type).getView().findViewById(R.id.fragment_job_find_recyclerview);
    }

    /** Taps a recent search's text. */
    private static void tapTitle(RecyclerView recent, int position) {
        // Measures at exactly 1080 pixels wide with unbounded height and lays out at the full
        // measured height, so every recent row gets a view holder; idling then runs the work the
        // click posts.
        recent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        recent.layout(0, 0, 1080, recent.getMeasuredHeight());
        recent.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.history_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(FilterJobsActivity filters, String text) {
        EditText field = filters.findViewById(R.id.search_view);
        field.setText(text);
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor action as the keyboard's
        // search key would; idling lets the search it starts go ahead.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a choice in the filter's picker, as a tap on the filter and then on the choice does. */
    private static void pick(FilterJobsActivity filters, int filterId, String choice) {
        // The tap on the filter opens its picker, and choose then taps the choice in it.
        click(filters, filterId);
        choose(filters, choice);
    }

    /** The job titles a list shows, each row bound as the list binds it (the count row left out). */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        // Creates and binds a fresh view holder for every position, so rows count even when the
        // list is not laid out or is scrolled. Rows without listing_view_title, such as the count
        // row and ads, are left out. A missing adapter gives an empty list, so waits can poll
        // before the list is set up.
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.listing_view_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
