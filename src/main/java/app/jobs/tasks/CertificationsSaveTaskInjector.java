/*
 * Sets CertificationsSaveTask's package-private ProfileApi field, which execute calls directly.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class CertificationsSaveTaskInjector
{
    public CertificationsSaveTaskInjector()
    {
    }

    public static void setApi(CertificationsSaveTask instance, ProfileApi param)
    {
        instance.api = param;
    }
}
