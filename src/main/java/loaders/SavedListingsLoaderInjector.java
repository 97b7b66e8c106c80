/*
 * Sets the loader's package-private account field; this must happen before the loader loads.
 */
package loaders;

import app.api2.AccountSession;

/** This class is responsible for injecting the dependencies in class {@link SavedListingsLoader} */
public final class SavedListingsLoaderInjector {
    public static void inject(SavedListingsLoader loader, AccountSession account) {
        loader.account = account;
    }
}
