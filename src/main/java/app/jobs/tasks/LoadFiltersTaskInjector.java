/*
 * Static setters for the ApiService and JobsState fields that LoadFiltersTask.run reads; both must
 * be assigned before run.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class LoadFiltersTaskInjector {
    public static void setApi(LoadFiltersTask instance, ApiService api) {
        instance.api = api;
    }

    public static void setRepo(LoadFiltersTask instance, JobsState repo) {
        instance.repo = repo;
    }
}
