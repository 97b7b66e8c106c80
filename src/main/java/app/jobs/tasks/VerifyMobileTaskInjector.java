/*
 * Static setters that fill the JobsState, ProfileApi and AccountSession fields
 * VerifyMobileTask.run reads; all three must be set before run, since it dereferences each.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class VerifyMobileTaskInjector {
    public static void setRepo(VerifyMobileTask instance, JobsState repo) {
        instance.repo = repo;
    }

    public static void setProfileApi(VerifyMobileTask instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }

    public static void setUserRepo(VerifyMobileTask instance, AccountSession userRepo) {
        instance.userRepo = userRepo;
    }
}
