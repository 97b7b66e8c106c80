/*
 * Supplies three pages to a ViewPager, creating each fragment on demand and naming it from string
 * resources; getItem and getPageTitle must agree on which position is which.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.profile.FeaturedListingFragment;
import app.profile.JobFindFragment;
import app.profile.LoginPromptFragment;

import com.jobberman.R;

/**
 * The job-find tabs: the search results, the featured jobs and the jobs picked for the user.
 */
public class JobFindTabsAdapter extends FragmentPagerAdapter {

    /**
     * Held only to resolve the page titles.
     */
    private final Context context;

    public JobFindTabsAdapter(FragmentManager fm, int behavior, Context context) {
        // behavior is passed to FragmentPagerAdapter unchanged.
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and any out-of-range position get JobFindFragment; FragmentPagerAdapter asks
        // for a fragment only when it has none stored for that position.
        switch (position) {
            case 1:
                return new FeaturedListingFragment();
            case 2:
                return new LoginPromptFragment();
            default:
                return new JobFindFragment();
        }
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the cases in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return context.getString(R.string.featured_jobs);
            case 2:
                return context.getString(R.string.jobs_for_you);
            default:
                return context.getString(R.string.all_jobs);
        }
    }
}
