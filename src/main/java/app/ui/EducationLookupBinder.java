/*
 * Lets code in this package assign an account session to an education card holder's lookup field.
 */
package app.ui;

import app.api2.AccountSession;

public final class EducationLookupBinder {
    public static void setLookup(EducationCardViewHolder educationCardViewHolder,
                                 AccountSession accountSession) {
        educationCardViewHolder.lookup = accountSession;
    }
}
