/*
 * Static setters that put an AnalyticsTracker into a DigitalCVSummaryActivity's screenTracker
 * field and an AccountSession into its profileRepository field.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;

public final class DigitalCVSummaryActivityInjector
{
    public static void setAnalytics(DigitalCVSummaryActivity instance, AnalyticsTracker analytics)
    {
        instance.screenTracker = analytics;
    }

    public static void setUserRepository(DigitalCVSummaryActivity instance, AccountSession userRepository)
    {
        instance.profileRepository = userRepository;
    }
}
