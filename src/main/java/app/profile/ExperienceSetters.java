/*
 * Static setters that assign MobileNumberFragment's package-private settings and account session
 * fields from code in this package.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

public final class ExperienceSetters {

    public static void setSettings(MobileNumberFragment object, JobsState settings) {
        object.settings = settings;
    }

    public static void setUser(MobileNumberFragment object, AccountSession userManager) {
        object.userManager = userManager;
    }

}
