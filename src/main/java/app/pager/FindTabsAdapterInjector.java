/*
 * Sets the package-private user field that FindTabsAdapter reads in getEnquiries. It must be set
 * before any tab is built.
 */
package app.pager;

import app.api2.AccountSession;

/** This class is responsible for injecting the dependencies in class {@link FindTabsAdapter} */
public final class FindTabsAdapterInjector {
    public static void inject(FindTabsAdapter adapter, AccountSession user) {
        adapter.user = user;
    }
}
