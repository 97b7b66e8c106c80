/*
 * Static setters for the ApiService and JobsState that LoadListingTask.run uses to fetch and store
 * a listing.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class LoadListingTaskInjector {
    public static void setApi(LoadListingTask instance, ApiService api) {
        instance.api = api;
    }

    public static void setRepo(LoadListingTask instance, JobsState repo) {
        instance.repo = repo;
    }
}
