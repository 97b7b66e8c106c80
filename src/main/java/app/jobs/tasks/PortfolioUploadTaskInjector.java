/*
 * Static setter for PortfoliosSubmitTask's package-private ProfileApi field.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class PortfolioUploadTaskInjector {

    public static void injectApi(PortfoliosSubmitTask instance, ProfileApi api) {
        instance.api = api;
    }

}
