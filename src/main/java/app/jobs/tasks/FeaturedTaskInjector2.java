/*
 * Static setters for the listing API and JobsState fields of a FeaturedListingsTask2; execute uses
 * both without null checks.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class FeaturedTaskInjector2 {
    public static void setListingApi(FeaturedListingsTask2 instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }

    public static void setProfileStore(FeaturedListingsTask2 instance, JobsState profileStore) {
        instance.profileStore = profileStore;
    }
}
