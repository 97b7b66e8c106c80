/*
 * Static setters that fill a ProfileLoadTask's profile API and AccountSession. execute uses both,
 * and onFailure uses the session too.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ProfileApi;

public final class ProfileLoadTaskInjector {
    public static void setApi(ProfileLoadTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void setUserStore(ProfileLoadTask instance, AccountSession userStore) {
        instance.userStore = userStore;
    }
}
