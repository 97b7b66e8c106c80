/*
 * These setters target LoginOptionsTask, not LoginTask. They fill its auth API and JobsState
 * fields, both of which its execute reads.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class LoginTaskInjector {
    public static void setAuthApi(LoginOptionsTask instance, ApiService authApi) {
        instance.authApi = authApi;
    }

    public static void setProfileStore(LoginOptionsTask instance, JobsState profileStore) {
        instance.profileStore = profileStore;
    }
}
