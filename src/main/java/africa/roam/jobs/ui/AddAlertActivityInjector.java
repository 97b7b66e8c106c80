/*
 * Static setters that put an AnalyticsTracker into an AddAlertActivity's analytics field and a
 * JobsState into its userRepository field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class AddAlertActivityInjector
{
    public static void setAnalytics(AddAlertActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setSession(AddAlertActivity instance, JobsState session)
    {
        instance.userRepository = session;
    }
}
