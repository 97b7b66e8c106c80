/*
 * Lists enquiries for one tab in a RecyclerView, with login, empty and search states. newInstance
 * stores the list as JSON and the tab type in arguments; onCreate parses them back into the base
 * class's items, onCreateView shows them at once, and each ApplicantSummary received while resumed
 * redraws from those items. The search field and bottom navigation belong to the host activity, so
 * the fragment attaches its text watcher in onCreateView, removes it in onDestroyView and resets
 * the field on each resume. Row callbacks open an assessment web view or a job search.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Enquiry;
import africa.roam.jobs.ui.AssessmentWebViewActivity;
import africa.roam.jobs.ui.ShowJobListingActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.JobsState;
import app.helpers.JobFilterBuilder;
import app.helpers.Logger;
import app.host.AuthHost;
import app.hosts.TitleHost;
import app.jobs.events.ApplicantSummary;
import app.jobs.events.ShiftSchedule;
import app.listings.adapters.EnquiryAdapter;
import app.listings.adapters.ItemListAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jobberman.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnquiriesFragment extends FilterableListFragment<Enquiry> implements View.OnClickListener, EnquiryAdapter.OnEnquiryActionListener {
    private static final String TAG = EnquiriesFragment.class.getSimpleName();
    /**
     * One instance serves both writing and reading the enquiries JSON.
     */
    private static final Gson gson = new Gson();

    @Inject
    JobsState jobsState;
    private RecyclerView recyclerView;
    private EnquiryAdapter adapter;
    private View emptyView;
    private View notLoggedInView;
    private RelativeLayout loggedInView;
    private TextView loginMessage;
    private Button loginButton;
    private Button signUpButton;
    private Button searchButton;
    private EditText searchInput;
    private BottomNavigationView bottomNavigation;
    /**
     * Only SHORTLISTED changes anything here, swapping the empty-state texts and hiding the search
     * button.
     */
    private TabType tabType;

    private void loadEnquiriesFromArgs() {
        Bundle args = getArguments();

        if (args == null) {
            return;
        }

        // newInstance stores it through putSerializable as a String, so getString reads it back.
        String enquiryJson = args.getString("enquiries");
        if (TextUtils.isEmpty(enquiryJson)) {
            return;
        }
        try {
            Enquiry[] applications = gson.fromJson(enquiryJson, Enquiry[].class);
            // Gson returns null for the JSON text null, which is what toJson writes for a null
            // list.
            if (applications == null) {
                return;
            }
            setItems(Arrays.asList(applications));
        } catch (JsonSyntaxException e) {
            // Bad JSON is only logged; the items stay as they were.
            Logger.logWithThrowable(Log.ERROR, TAG, e.getMessage(), e);
        }
    }

    private void readTabType() {
        Bundle args = getArguments();
        if (args != null) {
            Serializable sZ = args.getSerializable("tab_type");
            // The instanceof check also skips a missing or null entry.
            if (sZ instanceof TabType) {
                tabType = (TabType) sZ;
            }
        }
    }

    public static EnquiriesFragment newInstance(List<Enquiry> enquiries, TabType tabType) {
        EnquiriesFragment instance = new EnquiriesFragment();
        Bundle args = new Bundle();
        args.putSerializable("enquiries", gson.toJson(enquiries));
        args.putSerializable("tab_type", tabType);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onEmailClicked(String email) {
        // The email reaches the web view through jobsState, not the intent, and the activity gets
        // an explicit null listing id.
        jobsState.setEmail(email);
        Intent intent = new Intent(getContext(), AssessmentWebViewActivity.class);
        intent.putExtra("listing_id", (String) null);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((JobsApplication) requireActivity().getApplication()).getComponent().injectEnquiries(this);
        super.onCreate(savedInstanceState);
        loadEnquiriesFromArgs();
        readTabType();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_applications, container, false);
        recyclerView = view.findViewById(R.id.fragment_job_applications_recyclerview);
        emptyView = view.findViewById(R.id.fragment_job_applications_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        loggedInView = view.findViewById(R.id.user_logged_in);
        notLoggedInView = view.findViewById(R.id.user_not_logged_in);
        loginButton = view.findViewById(R.id.login_in_user);
        signUpButton = view.findViewById(R.id.sign_up_user);
        loginMessage = view.findViewById(R.id.login_to_view_message);
        searchButton = view.findViewById(R.id.empty_view_search_button);
        // Both are found in the activity's layout, not this fragment's view.
        bottomNavigation = requireActivity().findViewById(R.id.bottom_navigation);
        searchInput = requireActivity().findViewById(R.id.text_search);

        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Removed again in onDestroyView, since the field outlives this fragment's view.
        searchInput.addTextChangedListener(this);

        ((TitleHost) requireActivity()).setTitle(R.string.find_your_application);

        // Clearing a non-empty field fires the text watcher just attached.
        if (!TextUtils.isEmpty(searchInput.getText())) {
            searchInput.setText("");
        }
        if (tabType == TabType.SHORTLISTED) {
            TextView tvEmptyHeader = view.findViewById(R.id.text_empty_header);
            TextView tvEmptyMsg = view.findViewById(R.id.text_empty_msg);

            tvEmptyHeader.setText(getString(R.string.job_enquiry_shortlisted_empty_header));
            tvEmptyMsg.setText(getString(R.string.job_enquiry_shortlisted_empty_message));

            searchButton.setVisibility(View.GONE);
        }
        // The enquiries from the arguments show at once: a tab made after the load has ended
        // hears no ApplicantSummary.
        if (getItems() != null) {
            setEmptyVisible(getItems().isEmpty());
            showEnquiries(getItems());
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchInput.removeTextChangedListener(this);
    }

    @Override
    public void onPhoneClicked(String search) {
        JobFilterBuilder jobFilterBuilder = new JobFilterBuilder(jobsState);
        Intent intent = ShowJobListingActivity.createIntent(getActivity(), search, jobFilterBuilder.getCategoryNames(), jobsState.getDefaultCountry());
        // Started from the activity with request code 102, so the result goes to the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 102);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
        EventBus.getDefault().register(this);
        // The shared search field is emptied, any click listener on it removed, and focus by touch
        // enabled so it takes typing.
        if (!TextUtils.isEmpty(searchInput.getText())) {
            searchInput.setText("");
        }
        if (searchInput.hasOnClickListeners()) {
            searchInput.setOnClickListener(null);
        }
        searchInput.setFocusableInTouchMode(true);
    }

    public void showEnquiries(List<Enquiry> apps) {
        // An empty list keeps whatever adapter is already set; setEmptyVisible hides the list in
        // that case.
        if (!apps.isEmpty()) {
            adapter = new EnquiryAdapter(getActivity(), this);
            adapter.setItems(apps);
            recyclerView.setAdapter(adapter);
        }
    }

    public void updateLoginState() {
        // Shows the logged-in view when jobsState.hasFilters() is true, otherwise the login prompt
        // with the applications wording filled into the hint.
        if (jobsState.hasFilters()) {
            loggedInView.setVisibility(View.VISIBLE);
            notLoggedInView.setVisibility(View.GONE);
        } else {
            notLoggedInView.setVisibility(View.VISIBLE);
            loggedInView.setVisibility(View.GONE);
            loginMessage.setText(String.format(getString(R.string.login_or_sign_up_hint_favourites), getString(R.string.applications_jobs)));
        }
    }

    public void setEmptyVisible(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The list is shown exactly when the empty view is hidden.
        if (emptyView.getVisibility() == View.VISIBLE) recyclerView.setVisibility(View.GONE);
        else recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Login and sign-up are forwarded only when the activity is an AuthHost; otherwise
        // the click does nothing.
        if (v == loginButton && getActivity() instanceof AuthHost) {
            ((AuthHost) getActivity()).onLoginRequested();
        } else if (v == signUpButton && getActivity() instanceof AuthHost) {
            ((AuthHost) getActivity()).onSignupRequested();
        } else if (v == searchButton) {
            bottomNavigation.setSelectedItemId(R.id.navigation_listing);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplicantSummary applications) {
        // The event's content is not read; the view is redrawn from the base class's current
        // items.
        setEmptyVisible(getItems().isEmpty());
        showEnquiries(getItems());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShiftSchedule error) {
        Toast.makeText(getContext(), getString(R.string.application_api_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public ItemListAdapter<Enquiry> createAdapter() {
        // createAdapter and showEnquiries both replace adapter, so getAdapter returns whichever
        // ran last.
        adapter = new EnquiryAdapter(getContext(), this);
        return adapter;
    }

    @Override
    public ItemListAdapter<Enquiry> getAdapter() {
        return adapter;
    }

    public enum TabType {
        ALL,
        RECEIVED,
        SHORTLISTED
    }
}
