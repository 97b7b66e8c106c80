/*
 * Sets the profile API field of a SkillsFetchTask from outside the task.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class SkillsFetchTaskInjector {
    public static void setApi(SkillsFetchTask instance, ProfileApi api) {
        instance.api = api;
    }
}
