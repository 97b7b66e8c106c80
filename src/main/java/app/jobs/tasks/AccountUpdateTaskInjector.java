/*
 * Static setters that assign AccountUpdateTask's injected fields directly. They can reach those
 * fields because the fields are package-private and share this package. Nothing checks for null,
 * so each setter must get a real dependency.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class AccountUpdateTaskInjector
{
    public AccountUpdateTaskInjector()
    {
    }

    public static void setSession(AccountUpdateTask instance, JobsState param)
    {
        instance.session = param;
    }

    public static void setApi(AccountUpdateTask instance, ProfileApi param)
    {
        instance.api = param;
    }

    public static void setUserStore(AccountUpdateTask instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
