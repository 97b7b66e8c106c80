/*
 * Static setters that put an AnalyticsTracker into an AssessmentWebViewActivity's screenTracker
 * field and a JobsState into its userRepository field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class AssessmentWebViewActivityInjector
{
    public static void setAnalytics(AssessmentWebViewActivity instance, AnalyticsTracker analytics)
    {
        instance.screenTracker = analytics;
    }

    public static void setSession(AssessmentWebViewActivity instance, JobsState session)
    {
        instance.userRepository = session;
    }
}
