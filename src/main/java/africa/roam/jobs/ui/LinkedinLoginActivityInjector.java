/*
 * Static setters that put an AnalyticsTracker into a LinkedinLoginActivity's analytics field and a
 * JobsState into its environment field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class LinkedinLoginActivityInjector
{
    public static void setAnalytics(LinkedinLoginActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setSession(LinkedinLoginActivity instance, JobsState session)
    {
        instance.environment = session;
    }
}
