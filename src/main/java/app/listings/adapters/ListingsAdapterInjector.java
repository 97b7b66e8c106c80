/*
 * setJobClickHandler stores a JobsState in jobClickHandler and setShareHandler stores an
 * AccountSession in shareHandler; these plain field writes compile only because both classes share
 * this package.
 */
package app.listings.adapters;

import app.api2.AccountSession;
import app.api2.JobsState;

// Assigns the injected fields of ListingsAdapter.
public final class ListingsAdapterInjector {
    public static void setJobClickHandler(ListingsAdapter adapter, JobsState handler) {
        adapter.jobClickHandler = handler;
    }

    public static void setShareHandler(ListingsAdapter adapter, AccountSession handler) {
        adapter.shareHandler = handler;
    }
}
