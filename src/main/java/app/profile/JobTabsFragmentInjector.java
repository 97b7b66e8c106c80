package app.profile;

import app.api2.JobsState;

/** This class is responsible for injecting the dependencies into the class {@link JobTabsFragment} */
public final class JobTabsFragmentInjector {
    /**
     * This writes the package-private session field directly, so the class must stay in
     * app.profile.
     */
    public static void inject(JobTabsFragment fragment, JobsState session) {
        fragment.session = session;
    }
}
