/*
 * Sets the ApiService that a ResetPasswordTask uses for its reset request.
 */
package app.jobs.tasks;

import app.api2.ApiService;

public final class ResetPasswordTaskInjector {
    public static void setListingApi(ResetPasswordTask instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }
}
