/*
 * Runs whole app starts to check how the app reacts to the server's status document (a required
 * update, an optional update, maintenance), to 503 and 301 answers from the API, and what the
 * About and FAQ screens show. Each test first sets what the server says, either by publishing a
 * status document for a country or by switching the answer code for every call. It then launches
 * the splash screen and takes each started screen in turn with next(). Results between screens are
 * handed back by hand. startAgain() and nextBehindBlock() absorb two variations: the country
 * picker may or may not appear, and a block screen and the home hub may open in either order.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import africa.roam.jobs.ui.AboutActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.MaintenanceActivity;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.ShowFAQActivity;
import africa.roam.jobs.ui.SplashActivity;
import africa.roam.jobs.ui.TanzaniaBlockerActivity;

import com.jobberman.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import za.co.lorrono.library.appstatus.activity.AppStatusActivity;

public class AppStatusTest extends AppTestCase {

    @Test
    public void aRequiredUpdateAsksPlayForTheUpdateAndBackClosesTheApp() {
        // The minimum supported code is 148 and the live code is 150, with maintenance off. The
        // test expects this to make the update required, so the status screen offers no second
        // button.
        publishStatus("ng", status(148, 150, false));
        SplashActivity splash = launch();
        pickNigeria(splash);

        AppStatusActivity status = next(AppStatusActivity.class);
        assertEquals("Update required", text(status, R.id.footer_text));
        assertEquals(View.GONE, status.findViewById(R.id.secondary_button).getVisibility());
        // The primary button asks for the update. Its answer comes back as a dialog rather than a
        // store page.
        click(status, R.id.primary_button);
        // no Play Store here: the in-app update library answers at once, without calling out
        waitUntil("the update answer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("Update failed", ((TextView) answer.findViewById(R.id.alertTitle)).getText().toString());
        // button1 is the alert's positive button. Dismissing the failure with it is expected to
        // turn the primary button into Retry.
        answer.findViewById(android.R.id.button1).performClick();
        waitUntil("the retry button", () -> text(status, R.id.primary_button).equals("Retry"));

        // Back on a required update finishes the status screen. Once its result reaches the splash
        // screen, the splash is expected to finish too, closing the app.
        status.onBackPressed();
        returnResult(splash, status);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anUpdateShowsTheStatusScreenWhoseLaterIsSnoozedButMaintenanceStillShowsAndClosesTheApp() {
        // A minimum of 0 keeps this build supported, while a live code of 148 offers an optional
        // update with a Later choice.
        publishStatus("ng", status(0, 148, false));
        SplashActivity first = launch();
        pickNigeria(first);
        AppStatusActivity update = next(AppStatusActivity.class);
        assertEquals("Update available", text(update, R.id.footer_text));
        assertEquals("Version 2.0 of Jobs is available. Update now to get the latest features.", text(update, R.id.subtitle_text));
        assertEquals("Update", text(update, R.id.primary_button));
        assertEquals("Later", text(update, R.id.secondary_button));
        // Later finishes the status screen. Handing its result to the splash lets the first start
        // go on to the intro and then the hub.
        click(update, R.id.secondary_button);
        returnResult(first, update);
        OnboardingActivity onboarding = next(OnboardingActivity.class);
        click(onboarding, R.id.activity_onboarding_skip);
        // The intro's OK result is delivered by hand, the same way startFirstTime() does.
        shadowOf(first).receiveResult(onboarding.getIntent(), Activity.RESULT_OK, null);
        next(FindActivity.class);

        // the next start: the optional update is snoozed, so the app goes on
        startAgain();
        next(FindActivity.class);

        // maintenance wins over the update and blocks
        publishStatus("ng", status(0, 148, true));
        SplashActivity splash = startAgain();
        AppStatusActivity status = next(AppStatusActivity.class);
        assertEquals("Under maintenance", text(status, R.id.footer_text));
        assertEquals("Close", text(status, R.id.primary_button));
        click(status, R.id.primary_button);
        returnResult(splash, status);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void maintenanceShowsItsScreenAndACountryBlockItsScreenWhoseLogOutLogsOut() {
        // A logged-in start, so there is a session for the blocker's log-out to end. The test
        // checks saved filters before and after the log-out.
        startLoggedIn("ada@example.com", "secret1");
        // From here every API call answers 503. serverAnswers() settles first, so calls already in
        // flight still get normal answers.
        serverAnswers(503);
        startAgain();
        MaintenanceActivity maintenance = nextBehindBlock(MaintenanceActivity.class);
        // The hub's own calls must be answered before the button is pressed, or they could open a
        // further block.
        settle();
        click(maintenance, R.id.close_application_button);
        assertTrue(maintenance.isFinishing());

        // A 301 from the API is what opens the country blocker.
        serverAnswers(301);
        startAgain();
        TanzaniaBlockerActivity blocker = nextBehindBlock(TanzaniaBlockerActivity.class);
        assertTrue(app().settings.hasFilters());
        settle();
        // Logging out of the blocker is expected to clear the kept filters and to start the splash
        // screen again.
        click(blocker, R.id.log_out_of_tanzania);
        assertFalse(app().settings.hasFilters());
        next(SplashActivity.class);
    }

    @Test
    public void eachBlockScreenShowsOnceUntilItsButtonIsPressed() {
        startFirstTime();
        serverAnswers(503);
        startAgain();
        MaintenanceActivity maintenance = nextBehindBlock(MaintenanceActivity.class);

        // another 503 and a 301 while the maintenance screen is up open nothing more
        startAgain();
        // Each start still reaches the hub. Only a second block screen is held back while the
        // first is up.
        next(FindActivity.class);
        serverAnswers(301);
        startAgain();
        next(FindActivity.class);

        // once the hub's calls are answered, the screen's button lets the next block show
        settle();
        click(maintenance, R.id.close_application_button);
        startAgain();
        nextBehindBlock(TanzaniaBlockerActivity.class);
    }

    @Test
    public void aboutFromTheMenuShowsTheCountrysContactsLinksAndVersion() {
        FindActivity find = startFirstTime();
        shadowOf(find).clickMenuItem(R.id.menu_about);

        AboutActivity about = next(AboutActivity.class);
        assertEquals("14 Adeola Odeku Street, Victoria Island, Lagos", text(about, R.id.text_physical_address));
        assertEquals("+234 1 700 0100, +234 809 000 0100", text(about, R.id.text_telephone_numbers));
        // The website line is expected to show the same address the app's server runs at in these
        // tests.
        assertEquals("http://127.0.0.1:8089", text(about, R.id.text_website));
        assertEquals("1.0 ( Rev. 1)", text(about, R.id.text_app_version));

        // The link opens outside the app. The click only starts an ACTION_VIEW intent, which is
        // read off the application's queue of started activities.
        click(about, R.id.linkedin_address);
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.linkedin.com/company/jobs-app-ng", link.getDataString());
    }

    @Test
    public void faqFromTheMenuShowsTheQuestionsAndATapShowsTheAnswer() {
        FindActivity find = startFirstTime();
        shadowOf(find).clickMenuItem(R.id.menu_faq);

        ShowFAQActivity faq = next(ShowFAQActivity.class);
        LinearLayout questions = faq.findViewById(R.id.dynamic_faq_view);
        // Seven question rows are expected, each starting with its answer hidden.
        assertEquals(7, questions.getChildCount());
        View first = questions.getChildAt(0);
        assertEquals("How do I apply for a job?", ((TextView) first.findViewById(R.id.faq_question)).getText().toString());
        TextView answer = first.findViewById(R.id.faq_answer);
        assertEquals(View.GONE, answer.getVisibility());

        // The tap goes to the row's body view, and the answer in the same row becomes visible.
        first.findViewById(R.id.faq_question_body).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Open the job, tap Apply and follow the steps. You need to be logged in.", answer.getText().toString());
    }

    /** A later start; the picker asks again while the chosen country is the default one, which it is here. */
    private SplashActivity startAgain() {
        // Drops intents left over from earlier screens, so next() sees only what this start opens.
        shadowOf(app()).clearNextStartedActivities();
        SplashActivity splash = launch();
        // The picker is a fragment of the splash screen. With no fragments no picker was shown,
        // and there is nothing to pick.
        if (!splash.getSupportFragmentManager().getFragments().isEmpty()) {
            pickNigeria(splash);
        }
        return splash;
    }

    /**
     * The block screen and the hub of a start the server blocks, in the order they open (a block shows on the first
     * blocked answer; the start routes on once its lookups are answered, some of them by a client that shows no block).
     */
    private <T extends Activity> T nextBehindBlock(Class<T> block) {
        // Peeks without taking the intent, so next() can still consume it below.
        waitUntil("the next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // If the hub opened first, it is taken before the block. Otherwise the block came first
        // and the hub follows. Either way, both intents are consumed.
        if (!block.getName().equals(shadowOf(app()).peekNextStartedActivity().getComponent().getClassName())) {
            next(FindActivity.class);
            return next(block);
        }
        T screen = next(block);
        next(FindActivity.class);
        return screen;
    }

    /** Hands the status screen's answer back to the splash screen that asked for it. */
    private static void returnResult(SplashActivity splash, AppStatusActivity status) {
        // The status screen must have finished itself before its result code and data are final.
        assertTrue(status.isFinishing());
        // Delivers the status screen's result and data to the splash, as the platform would when
        // the splash comes back to the front.
        shadowOf(splash).receiveResult(status.getIntent(), shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        // Lets the splash act on the result, for example by finishing or starting the next screen,
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A status document: the minimum and the live version codes, and whether maintenance is on. */
    private static String status(int minSupported, int currentLive, boolean maintenance) {
        // Built by string concatenation, so the boolean prints as JSON true or false. Between
        // calls only the two version codes and the maintenance flag change, while the
        // not-maintained and OS-version checks stay off.
        return "{\"app_version\": {\"min_supported\": {\"version_code\": " + minSupported + "},"
                + " \"current_live\": {\"version_code\": " + currentLive + ", \"version_name\": \"2.0\"}},"
                + " \"maintenance\": {\"enabled\": " + maintenance + ", \"timestamp\": 1893456000000},"
                + " \"not_maintained\": {\"enabled\": false}, \"os_version_min_support\": {\"enabled\": false}}";
    }

    private static void publishStatus(String country, String document) {
        // An admin PUT sent with no user, storing the document under the country's path. "ng" is
        // the country the tests pick with pickNigeria().
        call("PUT", "app-status/" + country + ".json", null, document);
    }
}
