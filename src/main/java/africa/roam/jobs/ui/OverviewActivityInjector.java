/*
 * A static setter that stores an AnalyticsTracker in an OverviewActivity's tracker field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;

public final class OverviewActivityInjector
{
    public static void setAnalytics(OverviewActivity instance, AnalyticsTracker analytics)
    {
        instance.tracker = analytics;
    }
}
