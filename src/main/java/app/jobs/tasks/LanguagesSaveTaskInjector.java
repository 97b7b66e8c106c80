/*
 * Sets LanguagesSaveTask's ProfileApi field, which execute needs.
 */
package app.jobs.tasks;

import app.api2.ProfileApi;

public final class LanguagesSaveTaskInjector
{
    public LanguagesSaveTaskInjector()
    {
    }

    public static void setApi(LanguagesSaveTask instance, ProfileApi param)
    {
        instance.api = param;
    }
}
