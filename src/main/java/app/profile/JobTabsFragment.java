/*
 * Shows a tabbed pager of child fragments when the injected JobsState reports filters, and
 * otherwise a panel with a hint message and login and sign-up buttons that forward to the host
 * activity. onCreateView inflates the layout, asks the application component to inject this
 * fragment, wires both buttons and the pager with its TabLayout, and only then calls
 * updateTabsVisibility, which reads session and the found views to pick which of the two is shown.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.api2.JobsState;
import app.host.AuthHost;
import app.pager.TabsPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jobberman.R;

/**
 * Shows the tabs, or a login prompt when the user is not logged in.
 */

public class JobTabsFragment extends TrackedFragment implements View.OnClickListener {
    private Button loginButton;
    private Button signUpButton;
    private View notLoggedInView;
    private ViewPager viewPager;
    private TextView messageView;
    /**
     * Set by JobTabsFragmentInjector.inject; it stays null until injection, so
     * updateTabsVisibility must not run before that.
     */
    JobsState session;

    public static JobTabsFragment newInstance() {
        return new JobTabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tabs, container, false);
        ((JobsApplication) getActivity().getApplication()).getComponent().injectJobTabs(this);
        loginButton = (Button) root.findViewById(R.id.login_in_user);
        signUpButton = (Button) root.findViewById(R.id.sign_up_user);
        notLoggedInView = root.findViewById(R.id.user_not_logged_in);
        messageView = (TextView) root.findViewById(R.id.login_to_view_message);
        // Both buttons share this fragment as listener; onClick tells them apart by comparing the
        // clicked view with these fields.
        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        // Get the ViewPager and set it's PagerAdapter so that it can display items
        TabsPagerAdapter adapter = new TabsPagerAdapter(
                getChildFragmentManager(), 1, getContext());
        viewPager = (ViewPager) root.findViewById(R.id.activity_find_viewpager);
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = (TabLayout) root.findViewById(R.id.tablayout);
        // Links the tabs to the pager so selecting a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPager);
        updateTabsVisibility();
        return root;
    }

    /**
     * Shows exactly one of the pager and the prompt panel. It uses the views found in
     * onCreateView, so calling it before then fails.
     */
    public void updateTabsVisibility() {
        if (session.hasFilters()) {
            viewPager.setVisibility(View.VISIBLE);
            notLoggedInView.setVisibility(View.GONE);
        } else {
            notLoggedInView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            messageView.setText(String.format(
                    getString(R.string.login_or_sign_up_hint_favourites),
                    getString(R.string.saved_jobs)));
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity. Clicks do nothing when the host activity is not a
        // AuthHost.
        if (v == loginButton && getActivity() instanceof AuthHost) {

            ((AuthHost) getActivity()).onLoginRequested();
        } else if (v == signUpButton && getActivity() instanceof AuthHost) {

            ((AuthHost) getActivity()).onSignupRequested();
        }
    }

}
