/*
 * Assigns the given JobsState to a ProfileFragment's jobStore field and the given AccountSession
 * to its profileStore field, one static method each.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

public final class ProfileFragmentInjector {
    public static void injectSession(ProfileFragment object, JobsState value) {
        object.jobStore = value;
    }

    public static void injectUser(ProfileFragment object, AccountSession value) {
        object.profileStore = value;
    }
}
