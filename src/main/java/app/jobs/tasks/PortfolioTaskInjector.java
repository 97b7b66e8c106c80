/*
 * Static setter for PortfoliosSaveTask's package-private ProfileApi field.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class PortfolioTaskInjector {

    public static void injectApi(PortfoliosSaveTask instance, ProfileApi api) {
        instance.api = api;
    }

}
