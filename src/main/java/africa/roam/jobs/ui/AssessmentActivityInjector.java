/*
 * Static setters that put an AnalyticsTracker into an AssessmentActivity's screenTracker field and
 * a JobsState into its userRepository field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class AssessmentActivityInjector
{
    public static void setAnalytics(AssessmentActivity instance, AnalyticsTracker analytics)
    {
        instance.screenTracker = analytics;
    }

    public static void setSession(AssessmentActivity instance, JobsState session)
    {
        instance.userRepository = session;
    }
}
