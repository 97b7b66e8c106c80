/*
 * Static setters that fill CurrentProfileLoadTask's dependencies by assigning its package-private
 * fields directly. The field names do not always match the setter names.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class BaseTaskInjector
{
    public BaseTaskInjector()
    {
    }

    public static void setSession(CurrentProfileLoadTask instance, JobsState param)
    {
        // setSession writes the JobsState into the field named profileStore.
        instance.profileStore = param;
    }

    public static void setApi(CurrentProfileLoadTask instance, ProfileApi param)
    {
        instance.api = param;
    }

    public static void setUserStore(CurrentProfileLoadTask instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
