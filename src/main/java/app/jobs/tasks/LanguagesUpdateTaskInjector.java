/*
 * Sets LanguagesUpdateTask's package-private ProfileApi field before it executes.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class LanguagesUpdateTaskInjector
{
    public LanguagesUpdateTaskInjector()
    {
    }

    public static void setApi(LanguagesUpdateTask instance, ProfileApi param)
    {
        instance.api = param;
    }
}
