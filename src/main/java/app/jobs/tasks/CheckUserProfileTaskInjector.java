/*
 * Static setters that fill the three package-private collaborator fields of a
 * CheckUserProfileTask, which its run method dereferences and so needs set before it executes.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class CheckUserProfileTaskInjector {
    public static void setRepo(CheckUserProfileTask instance, JobsState repo) {
        instance.repo = repo;
    }

    public static void setProfileApi(CheckUserProfileTask instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }

    public static void setUserRepo(CheckUserProfileTask instance, AccountSession userRepo) {
        instance.userRepo = userRepo;
    }
}
