/*
 * Static setters for FeaturedListingsTask's listingApi and store fields; injectApi sets the
 * ApiService and injectStore sets the JobsState.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class FeaturedTaskInjector {
    public static void injectApi(FeaturedListingsTask listingsTask, ApiService listingsApi) {
        listingsTask.listingApi = listingsApi;
    }

    public static void injectStore(FeaturedListingsTask listingsTask, JobsState jobsState) {
        listingsTask.store = jobsState;
    }
}
