package app.ui;

import app.api2.AccountSession;

public final class EducationLookupBinder {
    public static void setLookup(EducationViewHolder2 educationViewHolder2,
                                 AccountSession accountSession) {
        // Fills the same package-private field that the constructor's injection sets.
        educationViewHolder2.lookup = accountSession;
    }
}
