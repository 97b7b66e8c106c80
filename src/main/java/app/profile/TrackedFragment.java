package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api2.AnalyticsTracker;

/**
 * Base fragment that sends its simple class name to AnalyticsTracker as the screen name on every
 * onResume() call.
 */
public abstract class TrackedFragment extends Fragment {

    AnalyticsTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.B1, so tracker is set before any later lifecycle call.
        // The host's application must be a JobsApplication.
        JobsApplication jobsApplication = ((JobsApplication) getActivity().getApplication());
        jobsApplication.getComponent().injectTracked(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    private void trackScreen() {
        tracker.trackScreen(this.getClass().getSimpleName());
    }
}
