/*
 * Static setters that fill seven LoginActivity fields, each by a single assignment with no null
 * check, so the calls may come in any order. The targets do not match the setter names. The
 * ApiService goes to authRepository, the UserAccountStore to credentialStore, the JobsState to
 * appConfig, the ProfileApi to loginManager, the AccountSession to sessionStore and the
 * SharedPreferences to prefs.
 */
package africa.roam.jobs.ui;

import android.content.SharedPreferences;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.UserAccountStore;

public final class LoginActivityInjector
{
    public static void setAnalytics(LoginActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setRouter(LoginActivity instance, ApiService router)
    {
        instance.authRepository = router;
    }

    public static void setAccountStore(LoginActivity instance, UserAccountStore accountStore)
    {
        instance.credentialStore = accountStore;
    }

    public static void setSession(LoginActivity instance, JobsState session)
    {
        instance.appConfig = session;
    }

    public static void setFilterStore(LoginActivity instance, ProfileApi filterStore)
    {
        instance.loginManager = filterStore;
    }

    public static void setUserRepository(LoginActivity instance, AccountSession userRepository)
    {
        instance.sessionStore = userRepository;
    }

    public static void setPreferences(LoginActivity instance, SharedPreferences preferences)
    {
        instance.prefs = preferences;
    }
}
