package app.links;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import com.google.firebase.FirebaseApp;

/**
 * Resolves deep link data from an incoming intent. The instance comes from FirebaseApp, not
 * from this class.
 */
public abstract class AppLinkResolver {

    /**
     * Get singleton instance
     *
     * @return reference to AppLinkResolver instance
     */
    public synchronized static AppLinkResolver getInstance() {
        return FirebaseApp.getInstance().get(AppLinkResolver.class);
    }

    /**
     * Initialize resolving
     *
     * @param intent intent from calling activity
     * @return Task object with DynamicLinkData result
     */
    public abstract Task<DynamicLinkData> resolveLink(Intent intent);
}
