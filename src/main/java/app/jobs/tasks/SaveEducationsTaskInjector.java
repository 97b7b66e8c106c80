/*
 * Assigns the ProfileApi that SaveEducationsTask.run calls updateEducation on.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class SaveEducationsTaskInjector {
    public static void setProfileApi(SaveEducationsTask instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }
}
