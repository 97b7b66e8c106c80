package app.profile;

import app.api2.AnalyticsTracker;

/** This class is responsible for injecting the dependencies in class {@link BaseTrackedFragment} */
public final class BaseDialogInjector {
    /**
     * This writes the package-private tracker field directly, so the class must stay in
     * app.profile.
     */
    public static void inject(BaseTrackedFragment fragment, AnalyticsTracker tracker) {
        fragment.tracker = tracker;
    }
}
