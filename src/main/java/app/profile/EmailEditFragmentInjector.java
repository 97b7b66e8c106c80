/*
 * Assigns the given AccountSession to an EmailEditFragment's userManager field.
 */
package app.profile;

import app.api2.AccountSession;

public final class EmailEditFragmentInjector {
    public static void injectUser(EmailEditFragment object, AccountSession value) {
        object.userManager = value;
    }
}
