/*
 * Tests job alerts and push messages. Alerts are created, listed, deleted and edited through the
 * hub's saved tab, the alert screens and the add-alert form, and every result is checked against
 * Ada's alerts as StandInServer stores them. Push handling is driven by building a RemoteMessage
 * from key-value pairs, passing it straight to JobsMessagingService, and then reading the posted
 * notifications and their pending intents through Robolectric's notification manager shadow. The
 * helpers lay out RecyclerViews before reading view holders, because no holders exist until a
 * layout pass runs.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.jobs.service.fcm.JobsMessagingService;
import africa.roam.jobs.ui.AddAlertActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.ShowAlertDetailActivity;
import africa.roam.jobs.ui.ShowAlertsActivity;
import africa.roam.jobs.ui.SplashActivity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

public class AlertJobsTest extends AppTestCase {

    @Test
    public void createAnAlertFromTheHomeHub() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        // The create button on the hub's dashboard opens the add-alert form.
        click(find, R.id.dashboard_alert_create);
        AddAlertActivity add = next(AddAlertActivity.class);
        ((EditText) add.findViewById(R.id.activity_add_alert_title)).setText("Lagos accounting");
        pick(add, R.id.activity_add_alert_location, "Lagos");
        pick(add, R.id.activity_add_alert_job_function, "Accounting, Auditing & Finance");
        pick(add, R.id.activity_add_alert_work_type, "Full Time");
        click(add, R.id.activity_add_alert_save);
        waitUntil("the alert to be saved", add::isFinishing);
        JsonObject saved = savedAlert("Lagos accounting");
        assertEquals(2, saved.get("status_id").getAsInt());
        // Each of the location, job function and work type is sent as a one-element id array; the
        // numbers are the ids the server keeps for the entries picked above.
        assertEquals("[2] [1] [1]", saved.get("location_ids") + " " + saved.get("category_ids") + " " + saved.get("work_type_ids"));
        // listed in the saved tab, newest first
        RecyclerView list = openAlertsTab(find);
        // The count goes from 2 to 3 with the new alert; as in the other list tests, alert rows
        // start at position 1.
        waitUntil("the alerts list", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Lagos accounting", row(list, 1));
    }

    @Test
    public void listAndDeleteAlertsInTheSavedTab() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        RecyclerView list = openAlertsTab(find);
        // the expired seeded alert is not shown
        waitUntil("the alerts list", () -> list.getAdapter().getItemCount() == 2);
        // Seeded alerts have ids 1 and 2, and 1 is hidden, so with an item count of 2 the single
        // visible alert is at position 1.
        assertEquals("Lagos data contracts", row(list, 1));
        // A layout pass must run before findViewHolderForAdapterPosition can return a holder
        // instead of null.
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.job_alert_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> find.findViewById(R.id.saved_alert_empty_view).getVisibility() == View.VISIBLE);
        // Only the alert deleted from the list has gone; the hidden, expired alert 1 is still on
        // the server.
        assertEquals("[1]", alertIds());
    }

    @Test
    public void alertDetailShowsItsJobsAndEditsTheAlert() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        RecyclerView list = openAlertsTab(find);
        waitUntil("the alerts list", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the visible alert at position 1 opens its detail screen.
        clickItem(list, 1);
        ShowAlertDetailActivity detail = next(ShowAlertDetailActivity.class);
        RecyclerView jobs = detail.findViewById(R.id.jobs_in_show_alert);
        // Lagos, software & data, contract, IT industry: listings 105 and 111
        waitUntil("the alert's jobs", () -> jobs.getAdapter().getItemCount() == 2);
        assertEquals("Lagos data contracts", detail.getSupportActionBar().getTitle());
        layOut(jobs);
        View first = jobs.findViewHolderForAdapterPosition(0).itemView;
        String job = ((TextView) first.findViewById(R.id.listing_view_title)).getText().toString();
        first.findViewById(R.id.listing_view_favourite_button).performClick();
        // The favourite is saved in the background, so the test polls the server's favourites with
        // Ada's credentials until the job's title appears in them.
        waitUntil("the favourite to be saved", () -> call("GET", "customer/favourites", "ada@example.com:secret1", null).contains(job));

        // The floating action button opens the same add-alert form, filled in with this alert's
        // values.
        click(detail, R.id.fab);
        AddAlertActivity edit = next(AddAlertActivity.class);
        assertEquals("Lagos data contracts", text(edit, R.id.activity_add_alert_title));
        ((EditText) edit.findViewById(R.id.activity_add_alert_title)).setText("Lagos data jobs");
        pick(edit, R.id.activity_add_alert_work_type, "Full Time");
        click(edit, R.id.activity_add_alert_save);
        waitUntil("the alert to be saved", edit::isFinishing);
        JsonObject saved = savedAlert("Lagos data jobs");
        // The saved alert keeps id 2, so editing updated the existing alert and did not add a new
        // one.
        assertEquals(2, saved.get("id").getAsInt());
        // Full Time gives work type id 1 here, the same id the create test got for it.
        assertEquals("[1]", saved.get("work_type_ids").toString());
        // The result comes back as cancelled with no data, yet the title has changed, so the
        // detail screen refreshes whatever the result code is.
        shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("Lagos data jobs", detail.getSupportActionBar().getTitle());
        // full time instead of contract: listing 102 alone
        waitUntil("the edited alert's jobs", () -> jobs.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anAlertPushShowsANotificationOfItsJobs() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        RecyclerView list = openAlertsTab(find);
        waitUntil("the alerts list", () -> list.getAdapter().getItemCount() == 2);
        // All values in a push are strings, so the listing ids arrive as one JSON-like string.
        deliver("type", "ALERTS", "alert_id", "2", "listing_ids", "[105,111,101]");
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // one notification a job (101 doesn't match the alert), then the group's summary under the alert's id
        waitUntil("the notifications", () -> shadowOf(manager).getAllNotifications().size() == 3);
        // Titles are collected from every posted notification; containsAll does not depend on the
        // order in which they were posted.
        List<String> titles = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
        }
        assertTrue(titles.toString(), titles.containsAll(List.of("Data Analyst", "QA Tester")));
        // getNotification(2) looks the summary up by its notification id, which is the alert id 2;
        // its saved intent must open the alert's detail with that id as a long extra.
        Intent summary = shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent();
        assertEquals(ShowAlertDetailActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(2L, summary.getLongExtra("alert_id", 0));
    }

    @Test
    public void aPasswordChangedPushMakesTheNextStartAskForLogIn() {
        startLoggedIn("ada@example.com", "secret1");
        deliver("type", "PASSWORD_CHANGED", "title", "Password changed", "body", "Log in again");
        Notification notification = onlyNotification();
        assertEquals("Password changed", notification.extras.getString(Notification.EXTRA_TITLE));
        // The tap opens a stack of intents, and the last one, LoginActivity, is the screen the
        // user sees.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(LoginActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        // After the push, a fresh start finds no login and no saved filters, so the hub shows its
        // logged-out view.
        launch();
        FindActivity find = next(FindActivity.class);
        assertFalse(app().settings.hasFilters());
        assertEquals(View.VISIBLE, find.findViewById(R.id.dashboard_not_logged_in_view).getVisibility());
    }

    @Test
    public void otherPushesShowAPlainNotification() {
        // No login is needed; a plain push is shown even to a first-time user.
        startFirstTime();
        deliver("type", "NEWS", "title", "Career fair", "body", "Friday in Lagos");
        Notification notification = onlyNotification();
        assertEquals("Career fair", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Two plain notifications both open the app when tapped, the second after the first. */
    @Test
    public void twoPlainNotificationsBothOpenTheApp() throws Exception {
        // Both messages carry the same type, so two entries mean the second post did not replace
        // the first.
        startFirstTime();
        deliver("type", "NEWS", "title", "Career fair", "body", "Friday in Lagos");
        deliver("type", "NEWS", "title", "Open day", "body", "Monday in Abuja");
        List<Notification> notifications = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, notifications.size());
        for (Notification notification : notifications) {
            // Sending a PendingIntent starts its activity; getNextStartedActivity takes the
            // intents in order, so each send must open a new SplashActivity.
            notification.contentIntent.send();
            assertEquals(SplashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The form asks for title, location, job function and work type in turn; a failed save keeps it open. */
    @Test
    public void addAlertChecksTheFormAndReportsAFailedSave() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        click(find, R.id.dashboard_alert_create);
        AddAlertActivity add = next(AddAlertActivity.class);
        click(add, R.id.activity_add_alert_save);
        // With an empty form, the title is the first thing missing and the only thing reported.
        snackbar(add, "Enter a title for the alert");
        ((EditText) add.findViewById(R.id.activity_add_alert_title)).setText("Abuja sales");
        click(add, R.id.activity_add_alert_save);
        snackbar(add, "Choose a location");
        pick(add, R.id.activity_add_alert_location, "Abuja");
        pick(add, R.id.activity_add_alert_job_function, "Sales");
        click(add, R.id.activity_add_alert_save);
        snackbar(add, "Choose a work type");
        pick(add, R.id.activity_add_alert_work_type, "Full Time");
        // Clearing the job function after the work type is set shows that validation checks each
        // field again on every save, and not just the first one that was empty.
        add.findViewById(R.id.activity_add_alert_job_function).findViewById(R.id.btn_clear).performClick();
        click(add, R.id.activity_add_alert_save);
        snackbar(add, "Choose a job function");
        // None of the failed checks reached the server.
        assertFalse(StandInServer.requests().contains("POST customer/alerts"));

        pick(add, R.id.activity_add_alert_job_function, "Sales");
        // After serverAnswers(500), the save is expected to fail; the form must then hide its
        // progress bar and stay open.
        serverAnswers(500);
        click(add, R.id.activity_add_alert_save);
        snackbar(add, "Could not create the job alert");
        assertEquals(View.GONE, add.findViewById(R.id.activity_add_alert_progress_bar).getVisibility());
        assertFalse(add.isFinishing());
    }

    /** A link opens the alerts screen; deleting asks first, and a delete the server refuses keeps the alert. */
    @Test
    public void alertsScreenFromALink() {
        startLoggedIn("ada@example.com", "secret1");
        Intent link = new Intent(app(), SplashActivity.class).putExtra("showalertscreen", true);
        // The extra on the Splash intent sends the app straight to the alerts screen, and next()
        // then picks that screen up.
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        ShowAlertsActivity alerts = next(ShowAlertsActivity.class);
        RecyclerView list = alerts.findViewById(R.id.activity_show_alerts_recyclerview);
        waitUntil("the alerts list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Lagos data contracts", row(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.job_alert_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation title names the alert being deleted.
        assertEquals("Delete Lagos data contracts?", ((TextView) confirm.findViewById(R.id.alertTitle)).getText().toString());
        // Cancelling sends no request, so the refused attempt that follows is the only DELETE
        // counted.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        serverAnswers(500);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.job_alert_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        snackbar(alerts, "Could not delete the job alert");
        assertEquals(1, count("DELETE customer/alerts/2"));
        serverAnswers(0);
        // savedAlert throws if the alert is missing, so this confirms that the refused delete left
        // it on the server and that the list still shows it.
        savedAlert("Lagos data contracts");
        assertEquals("Lagos data contracts", row(list, 1));
    }

    /** Hands a push message to the app's messaging service, as the platform does. */
    private void deliver(String... pairs) {
        // Keys and values alternate in the arguments; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        // Calling onMessageReceived directly skips Firebase delivery, and idling the main looper
        // then lets posted notification work finish before the test reads the manager.
        Robolectric.setupService(JobsMessagingService.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification onlyNotification() {
        List<Notification> notifications = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        // Fails unless exactly one notification was posted, so a stray extra notification is
        // caught.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    /** Ada's alert with this title, as the server keeps it. */
    private static JsonObject savedAlert(String title) {
        // The first alert with a matching title wins, and the AssertionError lists the alert ids
        // that do exist, to help when a save did not arrive.
        for (JsonElement alert : StandInServer.account("ada@example.com").getAsJsonArray("alerts")) {
            if (title.equals(alert.getAsJsonObject().get("title").getAsString())) {
                return alert.getAsJsonObject();
            }
        }
        throw new AssertionError("no alert " + title + " in " + alertIds());
    }

    /**
     * Collects ids in server order and formats them as a list such as "[1]", for comparison with a
     * string.
     */
    private static String alertIds() {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement alert : StandInServer.account("ada@example.com").getAsJsonArray("alerts")) {
            ids.add(alert.getAsJsonObject().get("id").getAsInt());
        }
        return ids.toString();
    }

    /** Opens the hub's saved tab, then its "job alerts" page. */
    private RecyclerView openAlertsTab(FindActivity find) {
        // Tab 1 of the saved section holds the job alerts list.
        navigate(find, R.id.navigation_saved);
        selectTab(find, 1);
        return find.findViewById(R.id.show_alerts_recyclerview);
    }

    private static String row(RecyclerView list, int position) {
        layOut(list);
        // Reading a row needs the layout pass above; without it the holder is null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.job_alert_title))
                .getText().toString();
    }

    /** Opens a form's drop-down picker and chooses the given entry. */
    private static void pick(FragmentActivity activity, int dropDownId, String choice) {
        // The drop-down opens its picker when text_content is clicked, and choose() then picks the
        // entry from that picker.
        click(activity.findViewById(dropDownId), R.id.text_content);
        choose(activity, choice);
    }
}
