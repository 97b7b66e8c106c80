/*
 * Assigns the ProfileApi that SaveEducationListTask.run calls deleteEducations on.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class SaveEducationListTaskInjector {
    public static void setProfileApi(SaveEducationListTask instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }
}
