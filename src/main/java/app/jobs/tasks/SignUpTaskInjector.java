/*
 * Static setters that assign SignUpTask's four injected fields directly. execute uses all of them
 * on the success path, so none may be left null.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;

public final class SignUpTaskInjector
{
    public SignUpTaskInjector()
    {
    }

    public static void setApi(SignUpTask instance, ApiService param)
    {
        instance.api = param;
    }

    public static void setAccountCache(SignUpTask instance, UserAccountStore param)
    {
        instance.accountCache = param;
    }

    public static void setSession(SignUpTask instance, JobsState param)
    {
        instance.session = param;
    }

    public static void setUserStore(SignUpTask instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
