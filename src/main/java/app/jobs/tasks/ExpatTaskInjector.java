/*
 * Static setters for ExpatRepatTask's listingApi and store fields, both of which execute
 * dereferences.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class ExpatTaskInjector {

    public static void injectListingApi(ExpatRepatTask instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }

    public static void injectStore(ExpatRepatTask instance, JobsState store) {
        instance.store = store;
    }

}
