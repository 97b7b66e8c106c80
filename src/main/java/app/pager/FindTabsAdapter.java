/*
 * Three-tab pager adapter. Each position picks one AccountSession list and the TabType constant of
 * the same index, and EnquiriesFragment.newInstance builds the tab from both. The AccountSession
 * is injected in the constructor through the application component, so getItem can read it from
 * the first tab on.
 */
package app.pager;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Enquiry;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.api2.AccountSession;
import app.profile.EnquiriesFragment;

import com.jobberman.R;

import java.util.List;

/**
 * The application tabs: all applications, the received ones and the shortlisted ones. Every tab
 * is an EnquiriesFragment holding its share of the enquiries that AccountSession keeps.
 */
public class FindTabsAdapter extends FragmentStatePagerAdapter {

    private final Resources resources;
    AccountSession user;

    public FindTabsAdapter(FragmentManager fm, Activity activity, Resources resources) {
        // Every tab is resumed with the host, as the tabs' own event handling expects.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.resources = resources;
        ((JobsApplication) activity.getApplication()).getComponent().injectFindTabsAdapter(this);
    }

    /**
     * Tab order here must match getPageTitle: 0 is all_applications with getNotifications, 1 is
     * received with getMessages, 2 is shortlisted with getEnquiryList.
     */
    private List<Enquiry> getEnquiries(int position) {
        switch (position) {
            case 1:
                return user.getMessages();
            case 2:
                return user.getEnquiryList();
            default:
                return user.getNotifications();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // position indexes TabType.values() directly. The enum's order must match the tabs, and it
        // needs at least getCount constants, or this throws ArrayIndexOutOfBoundsException.
        return EnquiriesFragment.newInstance(getEnquiries(position),
                EnquiriesFragment.TabType.values()[position]);
    }

    /**
     * Every tab is made again on notifyDataSetChanged, with the enquiries loaded since.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Fixed at 3, matching the cases in getEnquiries and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return resources.getString(R.string.received);
            case 2:
                return resources.getString(R.string.shortlisted);
            default:
                return resources.getString(R.string.all_applications);
        }
    }
}
