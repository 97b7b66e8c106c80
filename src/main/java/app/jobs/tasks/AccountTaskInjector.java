/*
 * Static setters that assign collaborators into the package-private fields of a
 * MobileNumberUpdateTask; each method writes one field.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class AccountTaskInjector {
    /**
     * Stores the JobsState into the task's session field.
     */
    public static void setRepo(MobileNumberUpdateTask instance, JobsState repo) {
        instance.session = repo;
    }

    public static void setProfileApi(MobileNumberUpdateTask instance, ProfileApi profileApi) {
        instance.api = profileApi;
    }

    /**
     * Stores the AccountSession into the task's userStore field.
     */
    public static void setUserRepo(MobileNumberUpdateTask instance, AccountSession userRepo) {
        instance.userStore = userRepo;
    }
}
