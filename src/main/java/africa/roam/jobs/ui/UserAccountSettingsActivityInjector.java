/*
 * Static setters that fill the session, analytics and userRepository fields of a
 * UserAccountSettingsActivity, each by a single assignment. The activity reads userRepository in
 * onCreate and analytics in trackScreen, so those two must be set before then.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class UserAccountSettingsActivityInjector
{
    public static void setAnalytics(UserAccountSettingsActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setSession(UserAccountSettingsActivity instance, JobsState session)
    {
        instance.session = session;
    }

    public static void setUserRepository(UserAccountSettingsActivity instance, AccountSession userRepository)
    {
        instance.userRepository = userRepository;
    }
}
