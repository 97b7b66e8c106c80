/*
 * Static setters that put a JobsState, a ProfileApi and an AccountSession into LoadSavedJobsTask's
 * repo, profileApi and userRepo fields respectively.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class ExperienceTaskInjector {

    public static void injectStore(LoadSavedJobsTask instance, JobsState state) {
        instance.repo = state;
    }

    public static void injectApi(LoadSavedJobsTask instance, ProfileApi api) {
        instance.profileApi = api;
    }

    public static void injectSession(LoadSavedJobsTask instance, AccountSession session) {
        instance.userRepo = session;
    }

}
