/*
 * Static setters that fill the listing API and JobsState fields of a FeaturedListingsLoadTask;
 * execute reads both without null checks.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class FeaturedLoadTaskInjector {
    public static void setListingApi(FeaturedListingsLoadTask instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }

    public static void setProfileStore(FeaturedListingsLoadTask instance, JobsState profileStore) {
        instance.profileStore = profileStore;
    }
}
