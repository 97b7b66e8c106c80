/*
 * Static setters for the ApiService and JobsState that SubmitJobAlertTask.run uses to create an
 * alert and store the result.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class SubmitJobAlertTaskInjector {
    public static void setApi(SubmitJobAlertTask instance, ApiService api) {
        instance.api = api;
    }

    public static void setRepo(SubmitJobAlertTask instance, JobsState repo) {
        instance.repo = repo;
    }
}
