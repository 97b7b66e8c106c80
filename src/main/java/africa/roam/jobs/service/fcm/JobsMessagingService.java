/*
 * Receives push messages and acts on their type. ALERTS looks up the saved job alert, reads the
 * listing ids from the message and posts both on EventBus. PASSWORD_CHANGED sets a flag to log out
 * on restart and shows a notification that opens the login screen on top of the find screen. Any
 * other type gets the default notification, and the icon and content-intent overrides supply its
 * icons and tap action. The dependencies are filled by component injection in onCreate, and every
 * handler needs them to be set already.
 */
package africa.roam.jobs.service.fcm;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.SplashActivity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jobberman.R;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

import app.jobs.events.AlertWithIds;
import app.jobs.events.BadgeEntry;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import push.PushMessage;
import push.PushMessagingService;

import app.helpers.Logger;

public class JobsMessagingService extends PushMessagingService {
    /**
     * These three fields are package-private so JobsMessagingInjector can set them, and they stay
     * null until the component injects this service.
     */
    JobsState userRepository;

    SharedPreferences preferences;

    AnalyticsTracker analytics;

    @Override
    protected void onMessageReceived(PushMessage remoteMessage) {

        Logger.log(Log.INFO, "FCM", "Message: " + remoteMessage);

        switch (remoteMessage.getType()) {
            case "ALERTS":
                analytics.trackEventWithDefaults("push",
                        "push_received", "push_subscriptions");

                // Long.valueOf throws NumberFormatException when alert_id is missing or not
                // numeric, so a malformed ALERTS message fails here.
                Long alertId = Long.valueOf(remoteMessage.getData("alert_id"));
                JobAlert alert = userRepository.getJobAlert(alertId);

                // If no alert with this id is stored, nothing is posted and no notification is
                // shown.
                if (alert != null) {
                    // The TypeToken keeps the generic element type, so "[12,34]" becomes a list
                    // holding 12 and 34. A missing listing_ids value makes Gson return null, and
                    // that null is posted as the id list.
                    ArrayList<Integer> ids = new Gson().fromJson(
                            remoteMessage.getData("listing_ids"),
                            new TypeToken<ArrayList<Integer>>() {
                            }.getType());
                    EventBus.getDefault().post(new AlertWithIds(alert, ids));
                }
                break;
            case "PASSWORD_CHANGED":
                analytics.trackEventWithDefaults("push",
                        "push_received", "push_password_changed");

                // Only sets a flag to be acted on at the next start; apply() writes it
                // asynchronously.
                preferences.edit().putBoolean("logOutUserOnRestart", true).apply();

                Intent intent = FindActivity.createSimpleIntent(this);
                // NEW_TASK together with CLEAR_TASK makes the find screen the root of a fresh
                // task, replacing whatever the app had open.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Intent loginIntent = LoginActivity.
                        createFromDomainIntent(this, userRepository.getDefaultCountry());
                loginIntent.putExtra("from_password_reset_notification", true);

                // The back stack holds the find screen's declared parents, then the find screen,
                // then login on top, so pressing back from login lands on the find screen.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(FindActivity.class);
                stackBuilder.addNextIntent(intent);
                stackBuilder.addNextIntent(loginIntent);

                // FLAG_ONE_SHOT lets the notification's intent fire only once. Android 12 and
                // later requires a mutability flag such as FLAG_IMMUTABLE.
                PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                showNotification(remoteMessage, resultPendingIntent);
                break;
            default:
                showDefaultNotification(remoteMessage);
                break;
        }
    }

    @Override
    protected void onMessageError(Exception e, RemoteMessage remoteMessage) {
        // A failure that comes with a message is only counted in analytics, while one without a
        // message is only logged.
        if (remoteMessage != null) {
            analytics.trackEventWithDefaults("push",
                    "push_received", "push_carnival_message");
        } else {
            Logger.log(Log.INFO, "FCM", "Something went wrong: " + e.getMessage());
        }
    }

    @Override
    protected void onPushDisplayed(PushMessage message) {
        // No action needed
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JobsApplication app = (JobsApplication) getApplication();
        // Must come after super.onCreate and before any message is handled, because every handler
        // dereferences the injected fields.
        app.getComponent().injectMessagingService(this);
    }

    @Override
    protected PendingIntent buildContentIntent(String messageType) {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP removes any activities above an existing splash screen, so a tap on the
        // default notification restarts from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected int getSmallIconResId(String messageType) {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected int getLargeIconResId(String messageType) {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        JobsApplication app = (JobsApplication) getApplication();
        // Repeats the injection done in onCreate before userRepository is read below.
        app.getComponent().injectMessagingService(this);

        // A badge refresh is posted only when the user has saved filters.
        if (userRepository.hasFilters()) {
            EventBus.getDefault().post(new BadgeEntry());
        }
    }
}
