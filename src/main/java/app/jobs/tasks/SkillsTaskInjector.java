/*
 * Sets the profile API field of a SkillsSaveTask from outside the task.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class SkillsTaskInjector {
    public static void setApi(SkillsSaveTask instance, ProfileApi api) {
        instance.api = api;
    }
}
