/*
 * Static setters for FeaturedListingsRefreshTask's listingApi and store fields, which its execute
 * reads before any request.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class FeaturedRefreshTaskInjector {
    public static void injectListingApi(FeaturedListingsRefreshTask task, ApiService listingsApi) {
        task.listingApi = listingsApi;
    }

    public static void injectStore(FeaturedListingsRefreshTask task, JobsState jobsState) {
        task.store = jobsState;
    }
}
