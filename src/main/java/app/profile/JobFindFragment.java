/*
 * Shows a job-listings list fed from an injected JobsState, starting loads by posting EventBus
 * events and refreshing the adapter from the state when reply events arrive. Creating the view
 * clears the state and the activity's search box, resets paging and posts a MessageDraft.
 * TeamMember replies fill the list with popular listings and SearchHistory replies with the latest
 * ones. A loading flag, shared by onChanged, onResume, onEndReached and the reply handlers, keeps
 * refreshes from overlapping, and a load still marked as running on resume is restarted.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.ui.FilterJobsActivity;
import africa.roam.jobs.ui.view.NoResultsView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.JobsState;
import app.helpers.ObserverHelper;
import app.helpers.ObservingHost;
import app.hosts.FilterHost;
import app.hosts.TitleHost;
import app.jobs.events.Endorsement;
import app.jobs.events.IndustryHolder;
import app.jobs.events.JobTag;
import app.jobs.events.MessageDraft;
import app.jobs.events.SearchHistory;
import app.jobs.events.BenefitPackage;
import app.jobs.events.TeamMember;
import app.listings.adapters.ListingWithAdsAdapter;
import app.pagination.EndlessScrollListener;

import com.jobberman.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Observable;

public class JobFindFragment extends TrackedFragment implements
        ListingWithAdsAdapter.OnHeaderActionListener,
        EndlessScrollListener.OnEndReachedListener, View.OnClickListener,
        ObservingHost.ObservableListener {

    private RecyclerView resultsList;
    private ProgressBar progressBar;
    private NoResultsView noResultsView;
    private EditText searchInput;
    private LinearLayout progressContainer;
    private ListingWithAdsAdapter resultsAdapter;
    /**
     * resetPaging sets it to 0 and each SearchHistory reply taken while not loading adds one;
     * after a reset and two such replies getCurrentPage returns 2.
     */
    private int page = 1;
    /**
     * Set when onChanged starts a refresh and cleared by TeamMember or BenefitPackage replies;
     * while true, onChanged, onEndReached and SearchHistory replies do nothing.
     */
    private boolean loading;
    private EndlessScrollListener scrollListener;
    /**
     * Lets onEndReached post only one Endorsement until the next SearchHistory reply clears it.
     */
    private boolean resumeRefreshed = false;
    private ObservingHost paginationHelper;

    @Inject
    JobsState searchState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Inject dependencies
        ((JobsApplication) getActivity().getApplication())
                .getComponent()
                .injectJobFind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_job_find, container, false);
        resultsList = v.findViewById(R.id.fragment_job_find_recyclerview);
        progressContainer = v.findViewById(R.id.fragment_job_find_progress_linear_view);
        noResultsView = v.findViewById(R.id.fragment_job_find_empty);
        // The search box is looked up on the host activity rather than this layout, so it is
        // shared with anything else the activity shows.
        searchInput = getActivity().findViewById(R.id.text_search);
        // Starts from an empty list in the shared state each time the view is created.
        searchState.clearListings();
        if (!TextUtils.isEmpty(searchInput.getText())) {
            searchInput.setText("");
        }
        progressBar = v.findViewById(R.id.fragment_job_find_progress);
        setProgressVisible(true);
        // Must exist before resetPaging, which calls reset on it.
        scrollListener = new EndlessScrollListener(this);
        resultsList.addOnScrollListener(scrollListener);
        resetPaging();
        EventBus.getDefault().post(new MessageDraft());
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passes the helper created in onAttach to detachObserver.
        attachPagination(paginationHelper);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        ((TitleHost) getActivity()).setTitle(R.string.find_a_job);
        // Filters held in the state are pushed to the host only when it implements FilterHost.
        if (searchState.hasFilters()) {
            if (getActivity() instanceof FilterHost) {
                ((FilterHost) getActivity()).syncFilters();
            }
        }
        // The flag is cleared before refreshJobs, so later onChanged calls are no longer blocked
        // by the interrupted load.
        if (loading) {
            loading = false;
            refreshJobs();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is passed as the header-action listener, so header taps reach
        // onHeaderAction.
        resultsAdapter = new ListingWithAdsAdapter
                (getActivity(), getActivity(), null, true, false, this);
        // Keeps any listener already set on the shared activity view instead of replacing it.
        if (!searchInput.hasOnClickListeners()) {
            searchInput.setOnClickListener(this);
        }
        // Not focusable, so a tap runs onClick and opens FilterJobsActivity instead of starting
        // text entry.
        searchInput.setFocusable(false);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity()
                , RecyclerView.VERTICAL, false);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setAdapter(resultsAdapter);
    }

    /**
     * At most one dialog tagged "dialog" is shown; if one is already present the begun transaction
     * is left uncommitted. The new dialog is added to the back stack, so back removes it.
     */
    void showFilterDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            return;
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        DialogFragment newFragment = LoginPromptDialogFragment.newInstance();
        newFragment.show(ft, "dialog");
    }

    @Override
    public void onHeaderAction(String action) {
        // With filters set the header action goes out as an IndustryHolder event; without them the
        // dialog is shown instead.
        if (searchState.hasFilters()) {
            EventBus.getDefault().post(new IndustryHolder(action));
        } else {
            showFilterDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == searchInput) {
            startActivity(new Intent(getContext(), FilterJobsActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageDraft messageDraft) {
        setNoResultsVisible(false);
        setProgressVisible(true);
    }

    /**
     * Posts only when idle, when the state holds a non-blank token and when no Endorsement is
     * pending. Example: a token of "  " trims to empty, so nothing is posted.
     */
    @Override
    public void onEndReached() {
        if (loading) {
            return;
        }
        if (searchState.getToken() == null || TextUtils.isEmpty(searchState.getToken().trim())) {
            return;
        }
        if (!resumeRefreshed) {
            EventBus.getDefault().post(new Endorsement());
            resumeRefreshed = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        paginationHelper = createPaginationHelper(context);
    }

    /**
     * The host's data changed; ignored while a load is already running.
     */
    @Override
    public void onChanged() {
        if (loading) {
            return;
        }
        // Set before refreshJobs, so a second change during this load is ignored until a reply
        // clears the flag.
        loading = true;
        refreshJobs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamMember recommendations) {
        setProgressVisible(false);
        // The listings come from the shared state; the event object carries nothing that is read.
        resultsAdapter.setListings(searchState.getPopularListings());
        loading = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BenefitPackage result) {
        // Ends a load without changing the list.
        setProgressVisible(false);
        loading = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobTag listings) {
        // Only hides the progress; it does not touch the loading flag.
        if (isProgressVisible()) {
            setProgressVisible(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchHistory listings) {
        // Replies that arrive during a refresh are dropped, leaving page and the pending
        // Endorsement guard unchanged.
        if (loading) {
            return;
        }
        resumeRefreshed = false;
        resultsAdapter.setListings(searchState.getLatestListings());
        page += 1;
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    public ObservingHost createPaginationHelper(Context context) {
        return ObserverHelper.attachObserver(this, context);
    }

    public void attachPagination(ObservingHost observable) {
        ObserverHelper.detachObserver(this, observable);
    }

    @Override
    public void update(Observable observable, Object args) {
        ObserverHelper.dispatchUpdate(this, observable, args);
    }

    /**
     * Checks progressBar but reads progressContainer; both are set in onCreateView, so before that
     * the result is false.
     */
    private Boolean isProgressVisible() {
        if (progressBar != null) {
            progressContainer.getVisibility();
            return progressContainer.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    private void refreshJobs() {
        resetPaging();
        EventBus.getDefault().post(new MessageDraft());
    }

    /**
     * Showing the empty view also resets the shared search state; hiding it leaves the state
     * alone.
     */
    private void setNoResultsVisible(boolean visible) {
        noResultsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            searchState.resetState();
        }
    }

    private void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs the scroll listener created in onCreateView; it rewinds the listener, clears the
     * state's listings and sets page to 0.
     */
    public void resetPaging() {
        scrollListener.reset();
        searchState.clearListings();
        page = 0;
    }
}
