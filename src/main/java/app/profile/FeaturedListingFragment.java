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

import gf.m_2;

import java.util.Observable;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows featured listings. JobLocation shows the loading state, ResumeUpload shows the listings
 * and CareerGoals shows the empty state.
 */
public class FeaturedListingFragment extends JobListFragment implements ObservingHost.ObservableListener {

    private ObservingHost helper;

    @Override
    public void B1(Bundle savedInstanceState) {
        ((JobsApplication) t0().getApplication()).getComponent().injectFeaturedListing(this);
        setBackgroundDrawable(ContextCompat.f(A0(), R.drawable.featured_listing_badge));
        super.B1(savedInstanceState);
    }

    @Override
    public void J1() {
        super.J1();
        detachHelper(helper);
    }

    @Override
    public void W1() {
        super.W1();
        // onRefresh posts the same event, so both paths reach the loading state through
        // onEvent(JobLocation).
        gf.c_2.c().l(new JobLocation());
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onEvent(JobLocation event) {
        showLoading();
    }

    @Override
    public void y1(Context context) {
        super.y1(context);
        // The helper made here is detached in J1, so each attach is paired with one detach.
        helper = createHelper(context);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeUpload event) {
        // Listings are read from jobStore at the moment the event arrives.
        showListings(jobStore.getFeaturedListings());
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onEvent(CareerGoals event) {
        showEmptyState();
    }

    @Override
    public void R1() {
        super.R1();
    }

    public ObservingHost createHelper(Context context) {
        return ObserverHelper.attachObserver(this, context);
    }

    public void detachHelper(ObservingHost helper) {
        ObserverHelper.detachObserver(this, helper);
    }

    @Override
    public void update(Observable observable, Object data) {
        ObserverHelper.dispatchUpdate(this, observable, data);
    }

    @Override
    public void onRefresh() {
        gf.c_2.c().l(new JobLocation());
    }
}
