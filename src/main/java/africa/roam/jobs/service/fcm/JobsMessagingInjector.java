/*
 * Assigns the analytics tracker, user state and shared preferences into a JobsMessagingService by
 * writing straight to its package-private fields, one field per method, so the calls may come in
 * any order.
 */
package africa.roam.jobs.service.fcm;

import android.content.SharedPreferences;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class JobsMessagingInjector {
    public static void injectAnalytics(JobsMessagingService instance, AnalyticsTracker param) {
        instance.analytics = param;
    }

    public static void injectUserRepository(JobsMessagingService instance, JobsState param) {
        instance.userRepository = param;
    }

    public static void injectPreferences(JobsMessagingService instance, SharedPreferences param) {
        instance.preferences = param;
    }
}
