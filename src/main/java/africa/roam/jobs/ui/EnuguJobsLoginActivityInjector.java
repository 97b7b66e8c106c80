/*
 * Static setters that put an AnalyticsTracker into an EnuguJobsLoginActivity's screenTracker field
 * and a JobsState into its settings field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class EnuguJobsLoginActivityInjector
{
    public static void setAnalytics(EnuguJobsLoginActivity instance, AnalyticsTracker analytics)
    {
        instance.screenTracker = analytics;
    }

    public static void setSession(EnuguJobsLoginActivity instance, JobsState session)
    {
        instance.settings = session;
    }
}
