/*
 * Hosts a tabbed ViewPager whose pages come from FindTabsAdapter, with a progress layout shown
 * while a load runs. After injection fills settings and user in onViewCreated, it posts a
 * WebPortfolio event when settings reports filters. The progress layout is hidden when an
 * ApplicantSummary or ShiftSchedule event arrives, and only ApplicantSummary refreshes the pages.
 * Events are delivered only between onStart and onStop.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.jobs.events.ApplicantSummary;
import app.jobs.events.ShiftSchedule;
import app.jobs.events.WebPortfolio;
import app.pager.FindTabsAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindTabsFragment extends TrackedFragment {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private LinearLayout progressLayout;

    /**
     * Filled by injection in onViewCreated, which must happen before settings.hasFilters() is read
     * there.
     */
    JobsState settings;
    AccountSession user;

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed.
     */
    private void setProgressVisible(Boolean visible) {
        if (visible) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((JobsApplication) requireActivity().getApplication())
                .getComponent()
                .injectFindTabs(this);

        viewPager = view.findViewById(R.id.activity_find_viewpager);
        pagerAdapter = new FindTabsAdapter(getChildFragmentManager(), requireActivity(),
                getResources());
        // Keeps two pages on each side of the current one alive, so up to five pages stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        progressLayout = view.findViewById(R.id.progress_bar_layout);

        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);

        // A load is started, and the progress layout shown, only when filters exist; otherwise
        // nothing is posted and the layout stays in its initial state.
        if (settings.hasFilters()) {
            setProgressVisible(true);
            EventBus.getDefault().post(new WebPortfolio());
        }
    }

    /**
     * notifyDataSetChanged makes the pager query the adapter again so its pages reflect the loaded
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplicantSummary event) {
        setProgressVisible(false);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Only hides the progress layout; the pages are not refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShiftSchedule event) {
        setProgressVisible(false);
    }

    public static FindTabsFragment newInstance() {
        return new FindTabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }
}
