/*
 * Assigns the jobs state and account session straight into a FindTabsFragment's fields through
 * package access.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

public final class SearchFieldSetters {

    public static void setSettings(FindTabsFragment instance, JobsState settings) {
        instance.settings = settings;
    }

    public static void setUser(FindTabsFragment instance, AccountSession user) {
        instance.user = user;
    }
}
