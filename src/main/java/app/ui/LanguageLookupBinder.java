package app.ui;

import app.api2.AccountSession;

public final class LanguageLookupBinder {
    public static void setLookup(LanguageViewHolder2 languageViewHolder,
                                 AccountSession accountSession) {
        // Fills the same package-private field that the constructor's injection sets.
        languageViewHolder.lookup = accountSession;
    }
}
