/*
 * Sets the lookup session on a LanguageViewHolder from outside the holder, through its
 * package-private field.
 */
package app.ui;

import app.api2.AccountSession;

/** This class is responsible for injecting the dependencies in class {@link LanguageViewHolder} */
public final class LanguageViewHolderInjector {
    public static void setLookup(LanguageViewHolder languageViewHolder,
                                 AccountSession accountSession) {
        languageViewHolder.lookup = accountSession;
    }
}
