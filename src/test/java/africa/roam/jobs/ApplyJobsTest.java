/*
 * Drives the app's apply, assessment and applications screens end to end under Robolectric against
 * StandInServer, then checks both the screens and what the server reports through call. Each test
 * starts logged in, reaches a listing through openListing and opens the apply screen with
 * startApply. Each later screen is the next started activity, picked up with next. The
 * applications list has two leading rows, so EnquiriesTab shifts every application index by two
 * when it reads titles and rows. takeTest plays the assessment page by submitting answers and then
 * reporting the exit page to the web view's client.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import africa.roam.jobs.ui.ApplyActivity;
import africa.roam.jobs.ui.AssessmentActivity;
import africa.roam.jobs.ui.AssessmentWebViewActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.ShowJobListingActivity;

import com.jobberman.R;

import model.JobApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Jobs 15, 17 and 18: apply for a job or take its assessment, my applications by status, my assessments. */
public class ApplyJobsTest extends AppTestCase {

    /**
     * Applies with a cover letter and one answer, then checks the result in three places: the
     * listing hides its buttons, the server lists the application, and the received tab shows it.
     */
    @Test
    public void appliesWithCvCoverLetterAndAnswersAndSeesItUnderApplications() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        ShowJobListingActivity listing = openListing(find, R.id.dashboard_popular_listings_recycler_view, "Android Developer");

        ApplyActivity apply = startApply(listing);
        // The CV title comes from the account's profile, so this account has a CV and no warning
        // dialog comes up on apply, unlike in applyRules.
        assertEquals("Ada Obi CV", text(apply, R.id.apply_cv_title));
        ((EditText) apply.findViewById(R.id.apply_cover_letter)).setText("I have built Android apps for four years.");
        answer(apply, 0, "Kotlin and Java every day.");
        click(apply, R.id.apply_button);
        waitUntil("the application to be sent", apply::isFinishing);
        // Hands the apply screen's result code back to the listing, as its onActivityResult would
        // get it; the hidden buttons layout is the listing's reaction to that result.
        shadowOf(listing).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), null);
        assertEquals(View.GONE, listing.findViewById(R.id.buttons_layout).getVisibility());

        // The server's own record is read with the account's credentials, apart from anything the
        // screens show.
        String applications = call("GET", "customer/job-applications", "ada@example.com:secret1", null);
        assertTrue(applications, applications.contains("\"job_title\":\"Android Developer\""));
        openApplications(find);
        // Tab 1 is the received tab, as applicationsTab numbers them.
        EnquiriesTab received = applicationsTab(find, 1);
        assertTrue(received.titles().contains("Android Developer"));
    }

    /**
     * This listing has an assessment, so applying opens the assessment web view instead of only
     * finishing the apply screen.
     */
    @Test
    public void takesTheAssessmentOfAListingInTheWebView() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        navigate(find, R.id.navigation_listing);
        ShowJobListingActivity listing = openListing(find, R.id.fragment_job_find_recyclerview, "Data Analyst");

        ApplyActivity apply = startApply(listing);
        answer(apply, 0, "I like numbers.");
        click(apply, R.id.apply_button);
        AssessmentWebViewActivity test = next(AssessmentWebViewActivity.class);
        assertTrue(apply.isFinishing());

        // The answers are sent as a form body; these four give the Proficient level checked on the
        // server below.
        String exit = takeTest(test, "q0=1&q1=0&q2=2&q3=1");
        assertTrue(test.isFinishing());
        // The exit URL must contain the enquiry exit endpoint, which is the page whose finish ends
        // the web view activity.
        assertTrue(exit.contains(test.getString(R.string.exit_webview_url_endpoint_enquiry)));
        String assessments = call("GET", "customer/job-assessments", "ada@example.com:secret1", null);
        assertTrue(assessments, assessments.contains("\"assessment_name\":\"Data Analysis\",\"job_name\":\"Data Analyst\",\"level\":\"Proficient\""));
        // the listing is marked applied: opened again, it says so
        ShowJobListingActivity again = openListing(find, R.id.fragment_job_find_recyclerview, "Data Analyst");
        assertEquals(View.VISIBLE, again.findViewById(R.id.listing_view_applied).getVisibility());
    }

    /**
     * Rows are read by application index, counted from the first application, so row 1 is the
     * second title and row 2 the third.
     */
    @Test
    public void listsApplicationsByStatus() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        openApplications(find);
        EnquiriesTab all = applicationsTab(find, 0);
        // The order is the server's order, since titles neither sorts nor filters.
        assertEquals("[Sales Representative, Electrical Engineer, Audit Associate]", all.titles().toString());
        assertEquals("Unsuccessful", all.row(1, R.id.application_view_status));
        assertEquals("Posted on    11 December 2026", all.row(1, R.id.application_view_posted_date));
        assertEquals("Applied on    11 December 2026", all.row(1, R.id.application_view_application_date));
        assertEquals("Proficient", all.row(2, R.id.application_view_assessment));
        // The status tabs each show a subset of the all tab: one application received, one
        // shortlisted.
        assertEquals("[Audit Associate]", applicationsTab(find, 1).titles().toString());
        assertEquals("[Sales Representative]", applicationsTab(find, 2).titles().toString());
        // The all tab is fetched again after the pager moved to tab 2, so its list is laid out
        // afresh before its rows are tapped.
        all = applicationsTab(find, 0);

        // the help header explains the statuses; a card opens its job
        all.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_help).performClick();
        // The latest dialog is the help dialog just opened by the header row's button.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.got_it).performClick();
        assertFalse(help.isShowing());
        // Adapter position 2 is the first application row, after the two leading rows.
        clickItem(all.list, 2);
        assertEquals("103", next(ShowJobListingActivity.class).getIntent().getStringExtra("listing_id"));
    }

    @Test
    public void listsMyAssessmentsFromTheMenu() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        shadowOf(find).clickMenuItem(R.id.menu_assessments);
        AssessmentActivity assessments = next(AssessmentActivity.class);
        RecyclerView list = assessments.findViewById(R.id.assessment_recycler_view);
        // Both an adapter and a non-empty count are awaited, because the view holder lookup below
        // needs a filled list that is laid out.
        waitUntil("the assessments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Lays out the list so position 0 has a view holder to read.
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bookkeeping", ((TextView) row.findViewById(R.id.assessment_name)).getText().toString());
        assertEquals("Proficient", ((TextView) row.findViewById(R.id.assessment_level)).getText().toString());
        assertEquals("Audit Associate", ((TextView) row.findViewById(R.id.assessment_job_name)).getText().toString());
    }

    /** The assessments that arrive while the screen is paused show once it is back. */
    @Test
    public void assessmentsThatArriveWhilePausedShowOnReturn() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        // The menu tap only records the start; the activity is built by hand from that intent so
        // its lifecycle can be stopped at pause.
        shadowOf(find).clickMenuItem(R.id.menu_assessments);
        // the user leaves as soon as the screen opens, before it is drawn, and is back once the reply has come
        ActivityController<AssessmentActivity> screen = Robolectric.buildActivity(AssessmentActivity.class,
                shadowOf(app()).getNextStartedActivity()).create().start().resume().pause();
        // A request count of one shows the request went out while the screen was paused; settle
        // then lets the reply be handled before resume.
        waitUntil("the assessments request", () -> count("GET customer/job-assessments") == 1);
        settle();
        screen.resume();
        RecyclerView list = screen.get().findViewById(R.id.assessment_recycler_view);
        // The list can only fill after resume from the reply that came in during the pause.
        waitUntil("the assessments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** No completed assessment shows its message; a failed load shows another. */
    @Test
    public void assessmentsEmptyAndFailed() {
        // This account has no completed assessments, so the first visit shows the empty text.
        FindActivity find = startLoggedIn("kofi@example.com", "secret2");
        shadowOf(find).clickMenuItem(R.id.menu_assessments);
        AssessmentActivity empty = next(AssessmentActivity.class);
        TextView message = empty.findViewById(R.id.no_assessments_completed);
        waitUntil("the empty message", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.incomplete_assessment), message.getText().toString());

        // From here the server answers 500, so the second visit shows the failure text in the same
        // view.
        serverAnswers(500);
        shadowOf(find).clickMenuItem(R.id.menu_assessments);
        AssessmentActivity failed = next(AssessmentActivity.class);
        TextView failure = failed.findViewById(R.id.no_assessments_completed);
        waitUntil("the failure message", () -> failure.getVisibility() == View.VISIBLE);
        assertEquals(failed.getString(R.string.assessment_api_failed), failure.getText().toString());
    }

    /**
     * A question left open is marked and nothing is sent; without a CV a warning offers the profile first; a job
     * applied for before is refused by the server.
     */
    @Test
    public void applyRules() {
        FindActivity find = startLoggedIn("kofi@example.com", "secret2");
        ShowJobListingActivity listing = openListing(find, R.id.dashboard_popular_listings_recycler_view, "Android Developer");
        ApplyActivity apply = startApply(listing);
        // Apply with the question unanswered only marks the field; the server's request log must
        // not hold the enquiry POST for listing 102.
        click(apply, R.id.apply_button);
        EditText answer = ((LinearLayout) apply.findViewById(R.id.apply_questions_layout)).getChildAt(0)
                .findViewById(R.id.apply_question_answer);
        assertEquals(apply.getString(R.string.error_field_required), answer.getError().toString());
        assertFalse(StandInServer.requests().contains("POST customer/job-enquiry/102"));

        answer.setText("I like Android.");
        // This account has no CV, so the CV title shows the no-CV text and apply brings up the
        // warning dialog.
        assertEquals(apply.getString(R.string.apply_no_cv), text(apply, R.id.apply_cv_title));
        click(apply, R.id.apply_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_edit_profile).performClick();
        // The edit-profile button starts the profile screen with the pending JobApplication as the
        // EDIT_PROFILE extra; its listing title ties it to this job.
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(OverviewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Android Developer",
                ((JobApplication) profile.getSerializableExtra("EDIT_PROFILE")).getListing().getTitle());
        // The apply screen is still open after the profile screen was started, so apply is pressed
        // again and the warning is passed with apply anyway.
        click(apply, R.id.apply_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_apply_anyway).performClick();
        waitUntil("the application to be sent", apply::isFinishing);
        assertTrue(call("GET", "customer/job-applications", "kofi@example.com:secret2", null).contains("\"listing_id\":\"102\""));

        // A second apply for the same listing goes through the same warning, then the server
        // refuses it: a snackbar says so and the screen stays open.
        ApplyActivity again = startApply(listing);
        answer(again, 0, "Still keen.");
        click(again, R.id.apply_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_apply_anyway).performClick();
        snackbar(again, again.getString(R.string.already_applied));
        assertFalse(again.isFinishing());
    }

    /** Leaving the test before its end asks first; the take-assessment link in the applications list reopens it. */
    @Test
    public void assessmentLeftOpenIsTakenFromTheApplicationsList() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        navigate(find, R.id.navigation_listing);
        ShowJobListingActivity listing = openListing(find, R.id.fragment_job_find_recyclerview, "Data Analyst");
        ApplyActivity apply = startApply(listing);
        answer(apply, 0, "I like numbers.");
        click(apply, R.id.apply_button);
        AssessmentWebViewActivity test = next(AssessmentWebViewActivity.class);
        // Back during the test opens a confirm dialog; close_assessment leaves the test
        // unfinished, so the application keeps its take-assessment link.
        test.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_assessment).performClick();
        assertTrue(test.isFinishing());

        openApplications(find);
        EnquiriesTab all = applicationsTab(find, 0);
        // Turns the title's index among applications into an adapter position by adding the two
        // leading rows; row - 2 turns it back for EnquiriesTab.row. For index 0, row is 2.
        int row = all.titles().indexOf("Data Analyst") + 2;
        assertEquals(test.getString(R.string.take_assessment), all.row(row - 2, R.id.application_view_assessment));
        // The take-assessment text in the row is itself clickable; it reopens the web view without
        // a listing id extra.
        all.list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.application_view_assessment).performClick();
        AssessmentWebViewActivity again = next(AssessmentWebViewActivity.class);
        assertNull(again.getIntent().getStringExtra("listing_id"));
        // Other answers than before give the Intermediate level checked on the server.
        takeTest(again, "q0=0&q1=1&q2=2&q3=2");
        assertTrue(call("GET", "customer/job-assessments", "ada@example.com:secret1", null).contains("\"level\":\"Intermediate\""));
    }

    // --- helpers
    private ShowJobListingActivity openListing(FindActivity find, int listId, String title) {
        // Waits for more than one item, lays the list out and scans the bound rows for an exact
        // title, skipping positions with no view holder or no title view. Throws if no laid-out
        // row has the title, so a listing past the laid-out rows is not found.
        waitUntil("the listings", () -> find.findViewById(listId) != null
                && ((RecyclerView) find.findViewById(listId)).getAdapter() != null
                && ((RecyclerView) find.findViewById(listId)).getAdapter().getItemCount() > 1);
        RecyclerView list = find.findViewById(listId);
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView titleView = holder == null ? null : holder.itemView.findViewById(R.id.listing_view_title);
            if (titleView != null && titleView.getText().toString().equals(title)) {
                clickItem(list, i);
                ShowJobListingActivity listing = next(ShowJobListingActivity.class);
                // The listing screen fills its details after it opens; a non-empty company field
                // shows they have arrived.
                waitUntil("the listing", () -> text(listing, R.id.activity_show_job_listing_view_company).length() > 0);
                return listing;
            }
        }
        throw new AssertionError("no listing " + title);
    }

    /**
     * Taps the listing's apply button and returns the apply screen that tap starts.
     */
    private ApplyActivity startApply(ShowJobListingActivity listing) {
        click(listing, R.id.button_listing_apply);
        return next(ApplyActivity.class);
    }

    /**
     * Question indexes are child indexes of the questions layout, one child per question, each
     * holding its own answer field.
     */
    private static void answer(Activity apply, int question, String text) {
        ((EditText) ((LinearLayout) apply.findViewById(R.id.apply_questions_layout)).getChildAt(question)
                .findViewById(R.id.apply_question_answer)).setText(text);
    }

    /** Takes the test the web view shows, as its page does: sends the answers and lands on the page it ends at. */
    private String takeTest(AssessmentWebViewActivity test, String answers) {
        // The web view's last loaded URL is the test page; removing StandInServer.BASE gives the
        // path that call expects. The page must hold a form before it is submitted.
        WebView webView = test.findViewById(R.id.assessment_webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call("GET", url.substring(StandInServer.BASE.length()), null, null).contains("<form"));
        String exit = submit(url, answers);
        // The web view renders nothing here, so the client is told directly that the exit page
        // finished, which is what ends the activity.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, exit);
        return exit;
    }

    /** Opens the hub's applications, loaded. */
    private static void openApplications(FindActivity find) {
        // The progress bar layout turning GONE marks the applications as loaded; it may not exist
        // yet at first, hence the null check.
        navigate(find, R.id.navigation_applications);
        waitUntil("the applications", () -> find.findViewById(R.id.progress_bar_layout) != null
                && find.findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE);
    }

    /** One tab of the open applications (0 all, 1 received, 2 shortlisted), its rows laid out. */
    private static EnquiriesTab applicationsTab(FindActivity find, int tab) {
        // Selects the tab, then asks the pager's adapter for that position's fragment to reach its
        // list; the list's adapter may be set later, so it is awaited before layout.
        ViewPager pager = find.findViewById(R.id.activity_find_viewpager);
        pager.setCurrentItem(tab);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = page.getView().findViewById(R.id.fragment_job_applications_recyclerview);
        waitUntil("the tab's list", () -> list.getAdapter() != null);
        layOut(list);
        return new EnquiriesTab(list);
    }

    /**
     * Wraps one applications list whose first two adapter positions are not applications;
     * application index i sits at adapter position i + 2.
     */
    private static final class EnquiriesTab {
        final RecyclerView list;

        EnquiriesTab(RecyclerView list) {
            this.list = list;
        }

        java.util.List<String> titles() {
            java.util.List<String> titles = new java.util.ArrayList<>();
            // Reads every position from 2 up; with 5 items it reads applications 0 to 2. The rows
            // must be laid out first, as applicationsTab does.
            for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
                titles.add(row(i - 2, R.id.application_view_job_title));
            }
            return titles;
        }

        String row(int application, int id) {
            // Throws a NullPointerException if the position has no view holder, that is, if the
            // row was not laid out.
            return ((TextView) list.findViewHolderForAdapterPosition(application + 2).itemView.findViewById(id))
                    .getText().toString();
        }
    }
}
