/*
 * Template for the push service. The platform callback wraps each message and passes it to the
 * subclass's onMessageReceived, which decides what to show. To show a message, the subclass calls
 * showNotification or showDefaultNotification. These ask back for the icons and tap intent by
 * message type, then report each shown notification to onPushDisplayed.
 */
package push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jobberman.R;

/**
 * Base of the app's push service: wraps each platform message into a PushMessage for the subclass,
 * reports failures to onMessageError, and shows notifications for it.
 */
public abstract class PushMessagingService extends FirebaseMessagingService {
    /**
     * One channel serves every notification this class posts.
     */
    private static final String CHANNEL_ID = "push_notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception from the wrapping or from the subclass's handling goes to onMessageError
        // with the raw message, instead of leaving this callback.
        try {
            onMessageReceived(new PushMessage(remoteMessage));
        } catch (Exception e) {
            onMessageError(e, remoteMessage);
        }
    }

    protected abstract void onMessageReceived(PushMessage message);

    protected abstract void onMessageError(Exception e, RemoteMessage remoteMessage);

    protected abstract void onPushDisplayed(PushMessage message);

    protected abstract PendingIntent buildContentIntent(String messageType);

    protected abstract int getSmallIconResId(String messageType);

    protected abstract int getLargeIconResId(String messageType);

    /**
     * Shows the message's title and body; a tap fires contentIntent.
     */
    protected void showNotification(PushMessage message, PendingIntent contentIntent) {
        // Channels exist from Android O on. Creating the same id again on each call keeps the
        // channel present without a separate setup step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getSmallIconResId(message.getType()))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getLargeIconResId(message.getType())))
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getBody()))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        // The id is the current time cut to an int, so later notifications appear beside earlier
        // ones rather than replacing them, unless two arrive in the same millisecond.
        NotificationManagerCompat.from(this).notify((int) System.currentTimeMillis(), builder.build());
        onPushDisplayed(message);
    }

    protected void showDefaultNotification(PushMessage message) {
        showNotification(message, buildContentIntent(message.getType()));
    }
}
