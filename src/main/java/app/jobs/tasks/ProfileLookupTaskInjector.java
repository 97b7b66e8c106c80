package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;

/**
 * Static setters that assign ProfileLookupTask2's four injected fields directly. All four are used
 * in execute, so each must be set before it runs.
 */
public final class ProfileLookupTaskInjector
{
    public ProfileLookupTaskInjector()
    {
    }

    public static void setProfileRepository(ProfileLookupTask2 instance, ApiService param)
    {
        // profileRepository holds an ApiService, not a ProfileApi; setApi fills the separate api
        // field.
        instance.profileRepository = param;
    }

    public static void setSession(ProfileLookupTask2 instance, JobsState param)
    {
        instance.session = param;
    }

    public static void setApi(ProfileLookupTask2 instance, ProfileApi param)
    {
        instance.api = param;
    }

    public static void setUserStore(ProfileLookupTask2 instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
