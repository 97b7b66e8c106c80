/*
 * Assigns the given JobsState and AccountSession to a DashboardFragment's package-private session
 * and userManager fields, one static method each.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

public final class DashboardFragmentInjector {
    public static void injectSession(DashboardFragment object, JobsState value) {
        object.session = value;
    }

    public static void injectUser(DashboardFragment object, AccountSession value) {
        object.userManager = value;
    }
}
