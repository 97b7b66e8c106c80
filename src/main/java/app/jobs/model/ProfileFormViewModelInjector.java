package app.jobs.model;

import app.api2.AccountSession;

public final class ProfileFormViewModelInjector {

    // Sets the lookup source on the view model.
    public static void injectLookups(ProfileFormViewModel instance, AccountSession lookups) {
        // Writes the package-private field directly, so both classes share this package.
        instance.lookups = lookups;
    }

}
