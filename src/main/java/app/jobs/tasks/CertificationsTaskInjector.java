/*
 * Sets the package-private api field of a CertificationsTask, giving it its ProfileApi from
 * outside the task.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class CertificationsTaskInjector
{
    public static void setApi(CertificationsTask instance, ProfileApi param)
    {
        instance.api = param;
    }
}
