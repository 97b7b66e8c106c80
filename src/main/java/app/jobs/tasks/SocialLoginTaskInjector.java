package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;

/**
 * Static setters that assign SocialLoginTask's package-private fields directly. All four are
 * dereferenced in execute, so each must be set before the task runs.
 */
public final class SocialLoginTaskInjector
{
    public SocialLoginTaskInjector()
    {
    }

    public static void setApi(SocialLoginTask instance, ApiService param)
    {
        instance.api = param;
    }

    public static void setAccountCache(SocialLoginTask instance, UserAccountStore param)
    {
        instance.accountCache = param;
    }

    public static void setSession(SocialLoginTask instance, JobsState param)
    {
        instance.session = param;
    }

    public static void setUserStore(SocialLoginTask instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
