/*
 * Hosts a tabbed pager whose pages come from a JobFindTabsAdapter built on the child fragment
 * manager, so the page fragments are owned by this fragment. Injection and pager setup both happen
 * once the view exists, and the TabLayout is linked to the pager to follow its pages.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapters.JobFindTabsAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jobberman.R;

public class JobFindTabsFragment extends TrackedFragment {

    private PagerAdapter adapter;
    private ViewPager viewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Inject dependencies
        ((JobsApplication) getActivity().getApplication())
                .getComponent()
                .injectJobFindTabs(this);

        viewPager = view.findViewById(R.id.activity_find_viewpager);
        adapter = new JobFindTabsAdapter(getChildFragmentManager(),
                1, getContext());

        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        TabLayout tabs = view.findViewById(R.id.tablayout);
        // Links the tabs to the pager so selecting a tab changes the page and swiping updates the
        // selected tab.
        tabs.setupWithViewPager(viewPager);
    }

    public static JobFindTabsFragment newInstance() {
        return new JobFindTabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
