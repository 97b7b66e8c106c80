/*
 * Static setters that place the ApiService and JobsState into AlertListingsTask's package-private
 * fields. Both are used in execute, so both must be set first.
 */
package app.jobs.tasks;

import app.api2.ApiService;
import app.api2.JobsState;

public final class AlertListingsTaskInjector
{
    public AlertListingsTaskInjector()
    {
    }

    public static void setApi(AlertListingsTask instance, ApiService param)
    {
        instance.api = param;
    }

    public static void setSession(AlertListingsTask instance, JobsState param)
    {
        instance.session = param;
    }
}
