/*
 * Static setters that put an AnalyticsTracker into a FilterJobsActivity's analytics field and a
 * JobsState into its filterRepository field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class FilterJobsActivityInjector
{
    public static void setAnalytics(FilterJobsActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setSession(FilterJobsActivity instance, JobsState session)
    {
        instance.filterRepository = session;
    }
}
