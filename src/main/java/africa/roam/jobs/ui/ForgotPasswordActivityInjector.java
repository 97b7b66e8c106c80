/*
 * A static setter that stores an AnalyticsTracker in a ForgotPasswordActivity's tracker field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;

public final class ForgotPasswordActivityInjector
{
    public static void setAnalytics(ForgotPasswordActivity instance, AnalyticsTracker analytics)
    {
        instance.tracker = analytics;
    }
}
