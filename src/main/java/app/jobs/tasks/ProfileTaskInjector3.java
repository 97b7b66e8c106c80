/*
 * Static setters that fill LoginTask's dependencies by assigning its package-private fields
 * directly. Several setter names differ from the fields they write.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;

public final class ProfileTaskInjector3
{
    public ProfileTaskInjector3()
    {
    }

    public static void setApi(LoginTask instance, ApiService param)
    {
        // setApi writes the ApiService into authApi.
        instance.authApi = param;
    }

    public static void setAccountCache(LoginTask instance, UserAccountStore param)
    {
        // setAccountCache writes the UserAccountStore into accountStore.
        instance.accountStore = param;
    }

    public static void setSession(LoginTask instance, JobsState param)
    {
        // setSession writes the JobsState into profileStore.
        instance.profileStore = param;
    }

    public static void setUserStore(LoginTask instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
