/*
 * Static setter for ExperiencesUploadTask's package-private ProfileApi field.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class ExperienceUploadTaskInjector {

    public static void injectApi(ExperiencesUploadTask instance, ProfileApi api) {
        instance.api = api;
    }

}
