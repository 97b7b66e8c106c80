/*
 * Static setters that fill four fields of a CachedUserAccountsActivity, each by a plain assignment
 * with no check. The analytics tracker goes to screenTracker, the account store to
 * cachedAccountStore, the JobsState to userRepository and the AccountSession to profileRepository.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.api2.UserAccountStore;

public final class CachedUserAccountsActivityInjector
{
    public static void setAnalytics(CachedUserAccountsActivity instance, AnalyticsTracker analytics)
    {
        instance.screenTracker = analytics;
    }

    public static void setAccountStore(CachedUserAccountsActivity instance, UserAccountStore accountStore)
    {
        instance.cachedAccountStore = accountStore;
    }

    public static void setSession(CachedUserAccountsActivity instance, JobsState session)
    {
        instance.userRepository = session;
    }

    public static void setUserRepository(CachedUserAccountsActivity instance, AccountSession userRepository)
    {
        instance.profileRepository = userRepository;
    }
}
