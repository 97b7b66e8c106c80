/*
 * Injects an analytics tracker as the fragment is created, then reports a screen view each time it
 * resumes, naming the screen by the runtime subclass's simple name, so every subclass is tracked
 * under its own name.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;

import app.api2.AnalyticsTracker;
import app.dialog.ThemedDialogFragment;

import javax.inject.Inject;

public abstract class BaseTrackedFragment extends ThemedDialogFragment {

    @Inject
    AnalyticsTracker tracker;

    @Override
    public void onCreate(Bundle bundle) {
        //Inject dependencies
        ((JobsApplication) getActivity().getApplication()).getComponent().injectBaseTracked(this);
        // Injection runs before super.onCreate, so the tracker is set before any later lifecycle
        // step reaches trackScreenView.
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    private void trackScreenView() {
        tracker.trackScreen(getClass().getSimpleName());
    }
}
