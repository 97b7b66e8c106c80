package app.pager;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Enquiry;

import android.app.Activity;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.ViewGroup;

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
    private final SparseArray<EnquiriesFragment> tabs = new SparseArray<>();
    AccountSession user;

    public FindTabsAdapter(FragmentManager fm, Activity activity, Resources resources) {
        // Every tab is resumed, so each one hears the ApplicantSummary that shows its list.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.resources = resources;
        ((JobsApplication) activity.getApplication()).getComponent().injectFindTabsAdapter(this);
    }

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
        return EnquiriesFragment.newInstance(getEnquiries(position),
                EnquiriesFragment.TabType.values()[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EnquiriesFragment fragment = (EnquiriesFragment) super.instantiateItem(container, position);
        tabs.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        tabs.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Hands the enquiries loaded since the tabs were made to the tabs that are alive.
     */
    @Override
    public void notifyDataSetChanged() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.valueAt(i).setItems(getEnquiries(tabs.keyAt(i)));
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
