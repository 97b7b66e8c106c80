/*
 * Static setters that store an AnalyticsTracker and a JobsState in an AboutActivity, with the
 * JobsState going into its userRepository field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class AboutActivityInjector
{
    public static void setAnalytics(AboutActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setSession(AboutActivity instance, JobsState session)
    {
        instance.userRepository = session;
    }
}
