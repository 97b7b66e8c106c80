/*
 * Posts job alert notifications. showAlertGroup makes sure the alert channel exists, builds one
 * notification per listing with buildAlertNotification and collects them in an AlertGroup keyed by
 * listing id. post then issues each one and, when there is more than one, a grouped summary under
 * the request code that opens the alert detail screen. Each listing notification opens the listing
 * on tap or through its view action, and opens the apply screen through a second action. Every
 * builder uses the shared CHANNEL_ID, and an AlertGroup must receive its add calls before post.
 */
package app.helpers;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.ui.ApplyActivity;
import africa.roam.jobs.ui.ShowAlertDetailActivity;
import africa.roam.jobs.ui.ShowJobListingActivity;
import africa.roam.jobs.ui.SplashActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificationHelper {

    /**
     * Channel id shared by createChannel and every notification builder; from API 26,
     * notifications posted to it need the channel registered first.
     */
    static String CHANNEL_ID = "alert_notifications";

    /**
     * Removes a posted notification by its id: a listing's integer id for single alerts, or the
     * request code for a group summary.
     */
    public static void cancel(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    private static void createChannel(Context context) {
        // Channels exist only from API 26; creating a channel again with the same id and values
        // performs no operation, so showAlertGroup calls this on every run.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String channelName = "Alert_Notification_Channel";
            String description = "Only for Oreo and above";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            channel.setDescription(description);

            // Register the channel with the system.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Collects the per-listing builders of one alert batch and posts them, adding a summary when
     * there is more than one; the title, content and summary string resources are set through
     * chained setters.
     */
    private static class AlertGroup {
        private String groupKey;
        private int contentRes;
        private Context context;
        private int titleRes;
        private int summaryRes;
        /**
         * Keyed by notification id, so a second builder with the same id replaces the first.
         */
        private HashMap<Integer, NotificationCompat.Builder> notifications;
        /**
         * Listings in add order; buildSummary reads them by position to write its inbox lines.
         */
        private List<Listing> listings;

        public AlertGroup(Context context) {
            this.context = context;
        }

        private Notification buildSummary(PendingIntent pendingIntent, int id) {
            // The title is formatted with the number of notifications in the map now, before the
            // loop below empties it; three listings give a title built from 3.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(context.getString(titleRes, notifications.size()))
                    .setContentText(context.getString(contentRes))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setGroup(groupKey)
                    .setGroupSummary(true)
                    .setAutoCancel(true);


            // Pairs the n-th map entry visited with the n-th listing added.
            int counter = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.notification_icon);
                builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }

            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            Set<Map.Entry<Integer, NotificationCompat.Builder>> notificationEntries = notifications.entrySet();
            for (Iterator<Map.Entry<Integer, NotificationCompat.Builder>> it = notificationEntries.iterator(); it.hasNext(); ) {
                Map.Entry<Integer, NotificationCompat.Builder> entry = it.next();
                NotificationCompat.Builder notification = entry.getValue();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notification.setSmallIcon(R.drawable.notification_icon);
                    notification.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    notification.setSmallIcon(R.mipmap.ic_launcher);
                }
                if (listings != null && listings.get(counter) != null) {
                    Listing listing = listings.get(counter);
                    // Above API 23 each inbox line shows the listing description, otherwise its
                    // title.
                    style.addLine(Build.VERSION.SDK_INT > 23 ? listing.getDescription() : listing.getTitle());
                }
                // Entries are removed as they are read, leaving the map empty, so a later post on
                // the same group returns without posting.
                it.remove();
                counter++;
            }
            style.setSummaryText(context.getString(summaryRes));
            builder.setStyle(style);
            // A null pending intent leaves the summary without a tap action.
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            return builder.build();
        }

        /**
         * Creates the collections on first use and returns this for chaining.
         */
        public AlertGroup add(NotificationCompat.Builder builder, int id, Listing listing) {
            if (notifications == null) {
                notifications = new HashMap<>();
            }
            if (listings == null) {
                listings = new ArrayList<>();
            }
            listings.add(listing);
            notifications.put(id, builder);
            return this;
        }

        public void post(PendingIntent pendingIntent, int id) {
            // Nothing is posted for an empty group, including after buildSummary has emptied it.
            if (notifications == null || notifications.isEmpty()) {
                return;
            }

            // With one notification no summary is posted; with three, the three children get the
            // group key and a fourth notification, the summary, is posted under id.
            boolean postSingle = notifications.size() == 1;

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Set<Map.Entry<Integer, NotificationCompat.Builder>> notificationEntries = notifications.entrySet();
            for (Map.Entry<Integer, NotificationCompat.Builder> notificationEntry : notificationEntries) {
                NotificationCompat.Builder notification = notificationEntry.getValue();
                int notificationId = notificationEntry.getKey();
                if (!postSingle) {
                    notification.setGroup(groupKey);
                }

                // Children are built and posted before the summary is built, so buildSummary's
                // later changes to their builders do not reach these posted notifications.
                notificationManager.notify(notificationId, notification.build());
            }

            if (!postSingle) {
                notificationManager.notify(id, buildSummary(pendingIntent, id));
            }
        }

        public AlertGroup setContentTextRes(int contentTextRes) {
            this.contentRes = contentTextRes;
            return this;
        }

        public AlertGroup setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public AlertGroup setSummaryRes(int summaryRes) {
            this.summaryRes = summaryRes;
            return this;
        }

        public AlertGroup setGroupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }
    }


    /**
     * The channel is registered before the empty check, so it exists even when nothing is posted.
     * The group key "ALERTS_<requestCode>", for example "ALERTS_7", matches the group each alert
     * builder already sets.
     */
    public static void showAlertGroup(Context context, List<Listing> alerts, String analyticsCategory, int requestCode) {
        createChannel(context);

        if (alerts == null || alerts.isEmpty()) {
            return;
        }

        AlertGroup group = new AlertGroup(context)
                .setGroupKey(String.format("ALERTS_%1$d", requestCode))
                .setContentTextRes(R.string.notification_alert_contract_text)
                .setSummaryRes(R.string.notification_alert_contract_title)
                .setTitleRes(R.string.notification_alert_contract_title);

        for (Listing alert : alerts) {
            String url = alert.getApplyUrl();
            // TextUtils.isEmpty covers null as well as empty, so either case falls back to the
            // listing URL.
            if (TextUtils.isEmpty(url)) {
                url = alert.getUrl();
            }

            NotificationCompat.Builder notification = buildAlertNotification(context, requestCode, alert, analyticsCategory, url,true);

            // The listing's integer id becomes the notification id, which cancel can later use.
            group.add(notification, alert.getIdAsInt(), alert);
        }

        Intent alertDetailIntent = ShowAlertDetailActivity.createIntent(context, requestCode);
        // CLEAR_TOP with SINGLE_TOP reuses an existing detail activity at the top of the task
        // instead of stacking another.
        alertDetailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        alertDetailIntent.putExtra("com.brightermonday.FROM_NOTIFICATION", true);

        // The summary intent fires only once, and is immutable as required for pending intents
        // from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, alertDetailIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        group.post(pendingIntent, requestCode);
    }

    public static NotificationCompat.Builder buildAlertNotification(Context context, int requestCode, Listing alert, String analyticsCategory, String url, boolean addSound) {
        // Above API 23 the collapsed text is the description, otherwise the title; the expanded
        // style shows the full description under the title.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(alert.getTitle())
                .setContentText(Build.VERSION.SDK_INT > 23 ? alert.getDescription() : alert.getTitle())
                .setGroup(String.format("ALERTS_%1$d", requestCode))
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert.getDescription())
                        .setBigContentTitle(alert.getTitle()));

        // The vibration pattern waits 500 ms, then vibrates for 1000 ms; without addSound the
        // notification sets neither sound nor vibration.
        if(addSound) {
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            long[] pattern = {500, 1000};
            notification.setVibrate(pattern);
        }

        PendingIntent alertDetailPendingIntent;

        Intent detailIntent = ShowJobListingActivity.createIntent(context, alert.getId(), alert.getCategories(), analyticsCategory);
        detailIntent.putExtra("com.brightermonday.FROM_NOTIFICATION", true);
        // The back stack puts the parent activities declared for SplashActivity under the listing
        // screen. Using the listing id as request code gives each listing its own pending intent,
        // and FLAG_UPDATE_CURRENT refreshes its extras when one already exists.
        alertDetailPendingIntent = TaskStackBuilder.create(context)
                .addParentStack(SplashActivity.class)
                .addNextIntent(detailIntent)
                .getPendingIntent(alert.getIdAsInt(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent applyIntent = ApplyActivity.createIntent(context, alert.getId());
        applyIntent.putExtra("com.brightermonday.FROM_NOTIFICATION", true);
        // The whole listing travels with the apply intent under "extra_listing".
        applyIntent.putExtra("extra_listing", alert);

        // This shares the listing's request code with the detail intent but targets another
        // activity, so the two pending intents stay distinct; this one fires only once.
        PendingIntent viewApplyPending = PendingIntent.getActivity(context, alert.getIdAsInt(), applyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Tapping the body and pressing the view action fire the same pending intent.
        notification.setContentIntent(alertDetailPendingIntent);

        notification.addAction(R.drawable.ic_done, context.getString(R.string.view), alertDetailPendingIntent);
        notification.addAction(R.drawable.ic_email, context.getString(R.string.title_apply_web), viewApplyPending);

        return notification;
    }


}
