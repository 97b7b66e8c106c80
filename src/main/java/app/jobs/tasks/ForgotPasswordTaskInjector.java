/*
 * Assigns the ApiService that ForgotPasswordTask.run uses for requestPasswordReset.
 */
package app.jobs.tasks;

import app.api2.ApiService;

public final class ForgotPasswordTaskInjector {
    public static void setApi(ForgotPasswordTask instance, ApiService api) {
        instance.api = api;
    }
}
