/*
 * Adds a not-logged-in panel to the job list screen, with sign-up and login buttons that forward
 * to an AuthHost activity, and lets EventBus events switch the list between loading, results and
 * empty states. Without filters in jobStore, onViewCreated shows the panel and hides the progress
 * indicator and list; with filters, onResume posts InterviewFeedback, which the main-thread
 * handler turns into showLoading.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.host.AuthHost;
import app.jobs.events.InterviewFeedback;
import app.jobs.events.WorkExperienceNote;
import app.jobs.tasks.PlaceholderEvent;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Responsible for prompting user to login
 *
 */
public class LoginPromptFragment extends JobListFragment {
    /**
     * Null until onCreateView finds it, and stays null when the parent returns no root, which
     * onViewCreated checks.
     */
    private View notLoggedInView;

    /**
     * Bound as a method reference in onCreateView; the clicked view is not used.
     */
    private void onSignUpClicked(View view) {
        // If the host activity is not an AuthHost, the click is silently ignored.
        if (getActivity() instanceof AuthHost)
            ((AuthHost) getActivity()).onSignupRequested();
    }

    private void onLoginClicked(View view) {
        if (getActivity() instanceof AuthHost)
            ((AuthHost) getActivity()).onLoginRequested();
    }


    /**
     * Injection is requested and the background cleared before super.onCreate, so both are in
     * place when the parent's onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((JobsApplication) requireActivity().getApplication()).getComponent().injectJobList(this);
        setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the parent returns null, the prompt wiring is skipped and null is returned
        // unchanged.
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root != null) {
            notLoggedInView = root.findViewById(R.id.user_not_logged_in);
            TextView messageView = (TextView) root.findViewById(R.id.login_to_view_message);
            messageView.setText(String.format(getString(R.string.not_logged_in_message), getString(R.string.app_name)));
            root.findViewById(R.id.sign_up_user).setOnClickListener(this::onSignUpClicked);
            root.findViewById(R.id.login_in_user).setOnClickListener(this::onLoginClicked);
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted only for a user with filters; the InterviewFeedback handler below then shows the
        // loading state.
        if (jobStore.hasFilters()) {
            EventBus.getDefault().post(new InterviewFeedback());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!jobStore.hasFilters()) {
            if (notLoggedInView != null) notLoggedInView.setVisibility(View.VISIBLE);
            setProgressVisible(false);
            if (resultsList != null) resultsList.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterviewFeedback event) {
        showLoading();
    }

    /**
     * Shows whatever jobStore holds when the event arrives; the event object itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkExperienceNote event) {
        showListings(jobStore.getListings());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent event) {
        showEmptyState();
    }
}
