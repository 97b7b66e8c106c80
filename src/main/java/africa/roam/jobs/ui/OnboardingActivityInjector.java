/*
 * Static setters that put an AnalyticsTracker into an OnboardingActivity's tracker field and a
 * JobsState into its presenter field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class OnboardingActivityInjector
{
    public static void setAnalytics(OnboardingActivity instance, AnalyticsTracker analytics)
    {
        instance.tracker = analytics;
    }

    public static void setSession(OnboardingActivity instance, JobsState session)
    {
        instance.presenter = session;
    }
}
