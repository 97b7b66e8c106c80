/*
 * Static setters for the ApiService and JobsState that LoadFeaturedListingsTask.run uses for both
 * API calls and for saving results.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class LoadFeaturedListingsTaskInjector {
    public static void setApi(LoadFeaturedListingsTask instance, ApiService api) {
        instance.api = api;
    }

    public static void setRepo(LoadFeaturedListingsTask instance, JobsState repo) {
        instance.repo = repo;
    }
}
