/*
 * Shows featured job listings in a list screen whose loading, list and empty states are switched
 * by EventBus events handled on the main thread. A JobLocation event shows the loading state,
 * ResumeUpload shows the featured listings read from jobStore, and CareerGoals shows the empty
 * state. JobLocation is posted on every resume and on every onChanged callback, so both paths end
 * in the loading state. An observer helper is created in onAttach and handed back to
 * ObserverHelper in onDetach, so its lifetime matches the fragment's attachment.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.helpers.ObservingHost;
import app.helpers.ObserverHelper;

import app.jobs.events.CareerGoals;
import app.jobs.events.JobLocation;
import app.jobs.events.ResumeUpload;

import com.jobberman.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.Observable;

import org.greenrobot.eventbus.ThreadMode;

public class FeaturedListingFragment extends JobListFragment implements ObservingHost.ObservableListener {

    private ObservingHost helper;

    /**
     * Injection and the badge background are set before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((JobsApplication) getActivity().getApplication()).getComponent().injectFeaturedListing(this);
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.featured_listing_badge));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passes the helper created in onAttach back to ObserverHelper so it is detached with this
        // fragment.
        detachHelper(helper);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onChanged posts the same event, so both paths reach the loading state through
        // onEvent(JobLocation).
        org.greenrobot.eventbus.EventBus.getDefault().post(new JobLocation());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobLocation event) {
        showLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new helper is made on every attach; the field keeps only the latest one, which is the
        // one onDetach releases.
        helper = createHelper(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeUpload event) {
        // The listings are read from jobStore when the event arrives, not cached here.
        showListings(jobStore.getFeaturedListings());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareerGoals event) {
        showEmptyState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Registers this fragment as the listener with ObserverHelper and returns the host that
     * detachHelper later needs.
     */
    public ObservingHost createHelper(Context context) {
        return ObserverHelper.attachObserver(this, context);
    }

    public void detachHelper(ObservingHost helper) {
        ObserverHelper.detachObserver(this, helper);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Every Observer callback is routed through ObserverHelper.dispatchUpdate with this
        // fragment as the listener.
        ObserverHelper.dispatchUpdate(this, observable, data);
    }

    @Override
    public void onChanged() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new JobLocation());
    }
}
