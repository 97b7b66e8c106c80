/*
 * Static setters that write the api and session fields of a ProfileLookupTask; the AccountSession
 * argument goes into session.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ProfileApi;

public final class AssociationsSetterHelper {
    public static void setApi(ProfileLookupTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void setUserStore(ProfileLookupTask instance, AccountSession userStore) {
        instance.session = userStore;
    }
}
