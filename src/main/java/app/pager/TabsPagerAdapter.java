/*
 * Pager adapter with two fixed tabs. Position 1 builds a SavedAlertsFragment titled job_alerts,
 * and every other position builds a SavedJobsFragment titled saved_jobs. FragmentPagerAdapter
 * keeps the fragments it has made in the FragmentManager, so getItem runs only for a position that
 * has none yet.
 */
package app.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.profile.SavedAlertsFragment;
import app.profile.SavedJobsFragment;

import com.jobberman.R;

/**
 * The saved tabs: saved jobs and job alerts.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    /**
     * behavior is passed straight to FragmentPagerAdapter. The context only supplies the tab
     * titles.
     */
    public TabsPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return SavedAlertsFragment.newInstance();
        }
        return SavedJobsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 1) {
            return context.getString(R.string.job_alerts);
        }
        return context.getString(R.string.saved_jobs);
    }
}
