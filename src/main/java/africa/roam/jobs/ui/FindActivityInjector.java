/*
 * Static setters that fill seven FindActivity fields, one plain assignment each, with no order
 * needed between calls. Field names do not follow the setter names, so check the target before
 * changing one. The ApiService goes to locationPreferences, the UserAccountStore to
 * cachedAccounts, the JobsState to jobsPreferences, the ProfileApi to cacheManager, the
 * AccountSession to userSession and the RemoteConfig to userAccountStore.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.RemoteConfig;
import app.api2.UserAccountStore;

public final class FindActivityInjector
{
    public static void setAnalytics(FindActivity instance, AnalyticsTracker analytics)
    {
        instance.analyticsTracker = analytics;
    }

    public static void setRouter(FindActivity instance, ApiService router)
    {
        instance.locationPreferences = router;
    }

    public static void setAccountStore(FindActivity instance, UserAccountStore accountStore)
    {
        instance.cachedAccounts = accountStore;
    }

    public static void setSession(FindActivity instance, JobsState session)
    {
        instance.jobsPreferences = session;
    }

    public static void setFilterStore(FindActivity instance, ProfileApi filterStore)
    {
        instance.cacheManager = filterStore;
    }

    public static void setUserRepository(FindActivity instance, AccountSession userRepository)
    {
        instance.userSession = userRepository;
    }

    public static void setConfig(FindActivity instance, RemoteConfig config)
    {
        instance.userAccountStore = config;
    }
}
