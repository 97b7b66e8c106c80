/*
 * Static setters for ListingsFetchTask's four package-private dependency fields (ApiService,
 * JobsState, ProfileApi and AccountSession), each overwriting the previous value.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class ListingsTaskInjector {

    public static void injectListingApi(ListingsFetchTask instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }

    public static void injectStore(ListingsFetchTask instance, JobsState store) {
        instance.store = store;
    }

    public static void injectApi(ListingsFetchTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void injectSession(ListingsFetchTask instance, AccountSession session) {
        instance.session = session;
    }

}
