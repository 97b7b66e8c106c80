/*
 * Sets an AssociationsFetchTask's package-private api field from outside the task.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class AssociationsFetchTaskInjector {
    public static void setApi(AssociationsFetchTask instance, ProfileApi api) {
        instance.api = api;
    }
}
