/*
 * Static setters that fill a ListingFavoriteTask's store, api and session fields. The JobsState
 * argument is written to store and the AccountSession argument to session.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class ListingsTaskInjector2 {
    public static void setProfileStore(ListingFavoriteTask instance, JobsState profileStore) {
        instance.store = profileStore;
    }

    public static void setApi(ListingFavoriteTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void setUserStore(ListingFavoriteTask instance, AccountSession userStore) {
        instance.session = userStore;
    }
}
