/*
 * Sets the package-private api field of an AssociationsSaveTask from outside the task.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class AssociationsTaskInjector {
    public static void setApi(AssociationsSaveTask instance, ProfileApi api) {
        instance.api = api;
    }
}
