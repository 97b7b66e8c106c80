/*
 * A static setter that stores a JobsState in a TanzaniaBlockerActivity's session field.
 */
package africa.roam.jobs.ui;

import app.api2.JobsState;

public final class TanzaniaBlockerActivityInjector
{
    public static void setSession(TanzaniaBlockerActivity instance, JobsState session)
    {
        instance.session = session;
    }
}
