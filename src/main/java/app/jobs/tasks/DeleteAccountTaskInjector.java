package app.jobs.tasks;

import app.api2.ApiService;

/**
 * Writes the ApiService field that run calls; overwrites any earlier value.
 */
public final class DeleteAccountTaskInjector {
    public static void setApi(DeleteAccountTask instance, ApiService api) {
        instance.api = api;
    }
}
