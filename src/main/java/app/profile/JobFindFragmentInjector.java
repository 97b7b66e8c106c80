/*
 * Static setter that assigns JobFindFragment's package-private injected JobsState from outside the
 * fragment.
 */
package app.profile;

import app.api2.JobsState;

public final class JobFindFragmentInjector {
    public static void setSearchState(JobFindFragment fragment, JobsState searchState) {
        fragment.searchState = searchState;
    }
}
