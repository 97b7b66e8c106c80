/*
 * Static setter for ExperiencesSaveTask's package-private ProfileApi field.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class ExperienceSaveTaskInjector {

    public static void injectApi(ExperiencesSaveTask instance, ProfileApi api) {
        instance.api = api;
    }

}
