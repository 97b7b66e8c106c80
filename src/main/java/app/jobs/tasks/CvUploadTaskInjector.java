/*
 * Assigns CvUploadTask's ProfileApi and AccountSession fields. userStore is used in both execute
 * and onError, so it must not be left null.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ProfileApi;

public final class CvUploadTaskInjector
{
    public CvUploadTaskInjector()
    {
    }

    public static void setApi(CvUploadTask instance, ProfileApi param)
    {
        instance.api = param;
    }

    public static void setUserStore(CvUploadTask instance, AccountSession param)
    {
        instance.userStore = param;
    }
}
