/*
 * Static setters that fill the JobsState, profile API and AccountSession fields of a
 * ListingsLoadTask. profileStore is read on every execute; api and userStore are read only when it
 * reports filters.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class ListingsTaskInjector3 {
    public static void setProfileStore(ListingsLoadTask instance, JobsState profileStore) {
        instance.profileStore = profileStore;
    }

    public static void setApi(ListingsLoadTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void setUserStore(ListingsLoadTask instance, AccountSession userStore) {
        instance.userStore = userStore;
    }
}
