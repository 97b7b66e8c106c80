/*
 * Static setters for a ProfileSaveTask's profile API and AccountSession; execute needs both, and
 * uses the session first.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ProfileApi;

public final class ProfileTaskInjector2 {
    public static void setApi(ProfileSaveTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void setUserStore(ProfileSaveTask instance, AccountSession userStore) {
        instance.userStore = userStore;
    }
}
