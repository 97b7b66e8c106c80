/*
 * Static setters that put a JobsState, a ProfileApi and an AccountSession into
 * UpdatePasswordTask's repo, profileApi and userRepo fields respectively.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class ProfileTaskInjector {

    public static void injectStore(UpdatePasswordTask instance, JobsState store) {
        instance.repo = store;
    }

    public static void injectApi(UpdatePasswordTask instance, ProfileApi api) {
        instance.profileApi = api;
    }

    public static void injectSession(UpdatePasswordTask instance, AccountSession session) {
        instance.userRepo = session;
    }

}
