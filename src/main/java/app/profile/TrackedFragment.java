package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api2.AnalyticsTracker;

/**
 * Base fragment that sends its simple class name to AnalyticsTracker as the screen name on every
 * W1() call.
 */
public abstract class TrackedFragment extends Fragment {

    AnalyticsTracker tracker;

    @Override
    public void B1(Bundle savedInstanceState) {
        // Injection happens before super.B1, so tracker is set before any later lifecycle call.
        // The host's application must be a JobsApplication.
        JobsApplication jobsApplication = ((JobsApplication) t0().getApplication());
        jobsApplication.getComponent().inject(this);
        super.B1(savedInstanceState);
    }

    @Override
    public void W1() {
        super.W1();
        trackScreen();
    }

    private void trackScreen() {
        tracker.trackScreen(this.getClass().getSimpleName());
    }
}
