/*
 * A static setter that stores a JobsState in a MaintenanceActivity's appConfig field.
 */
package africa.roam.jobs.ui;

import app.api2.JobsState;

public final class MaintenanceActivityInjector
{
    public static void setSession(MaintenanceActivity instance, JobsState session)
    {
        instance.appConfig = session;
    }
}
