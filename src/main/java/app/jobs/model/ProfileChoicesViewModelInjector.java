package app.jobs.model;

import app.api2.AccountSession;

public final class ProfileChoicesViewModelInjector {

    // Sets the lookup source on the view model.
    public static void injectLookups(ProfileChoicesViewModel instance, AccountSession lookups) {
        // Writes the package-private field directly, so both classes share this package.
        instance.lookups = lookups;
    }
}
