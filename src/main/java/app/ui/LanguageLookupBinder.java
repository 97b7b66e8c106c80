/*
 * Assigns an account session to a language card holder's lookup field from this package.
 */
package app.ui;

import app.api2.AccountSession;

public final class LanguageLookupBinder {
    public static void setLookup(LanguageCardViewHolder languageViewHolder,
                                 AccountSession accountSession) {
        languageViewHolder.lookup = accountSession;
    }
}
