/*
 * Assigns the package-private profileStore field that ProfileListLoader.loadInBackground reads. A
 * loader that never gets one throws NullPointerException on its first load.
 */
package app.loaders;

import app.api2.AccountSession;

/** This class is responsible for injecting the dependencies in class {@link ProfileListLoader} */
public final class ProfileListLoaderInjector {
    public static void inject(ProfileListLoader loader, AccountSession profileStore) {
        loader.profileStore = profileStore;
    }
}
