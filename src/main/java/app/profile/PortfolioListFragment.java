/*
 * Shows the portfolio entries of the profile model from ProfileListLoader through a
 * PortfoliosAdapter, with the same layout and flow as the experience list. onViewCreated forces a
 * load on loader id 1, and onLoadFinished creates or updates the adapter and stops the spinner.
 * TravelPreference and EducationDetail events trigger silent reloads while the fragment is
 * resumed. A JobPosting event and a swipe both post SocialLink without loading here. The parent
 * fragment must implement PortfolioListener, which receives the add click and the adapter's
 * callbacks.
 */
package app.profile;

import africa.roam.jobs.ui.OverviewActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobs.events.EducationDetail;
import app.jobs.events.JobPosting;
import app.jobs.events.SocialLink;
import app.jobs.events.TravelPreference;
import app.listings.adapters.PortfoliosAdapter;
import app.loaders.ProfileListLoader;
import app.jobs.model.ProfileFormViewModel;

import androidx.loader.content.Loader;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PortfolioListFragment extends TrackedFragment
        implements LoaderManager.LoaderCallbacks<ProfileFormViewModel>,
        SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;

    /**
     * Kept across view recreation; onLoadFinished attaches it again to each new RecyclerView.
     */
    private PortfoliosAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The parent fragment as cast in onAttach; null before onAttach runs.
     */
    private PortfoliosAdapter.PortfolioListener alertsListener;

    /**
     * A SocialLink event is posted every time. The spinner is shown only when forceRefresh is
     * true, so event-driven retries stay silent.
     */
    private void requestRefresh(boolean forceRefresh) {

        EventBus.getDefault().post(new SocialLink());

        if (forceRefresh) {
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_profile_list_recyclerview);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        swipeRefresh =
                (SwipeRefreshLayout) view.findViewById(R.id.fragment_profile_list_swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // The same colour is given four times, so the spinner keeps one colour through its cycle.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary);

        view.findViewById(R.id.fragment_profile_list_fab).setOnClickListener(new View.OnClickListener() {
            // alertsListener is assigned in onAttach, which runs before onCreateView, so it is
            // already set when the button can be clicked.
            @Override
            public void onClick(View v) {
                // Relies on alertsListener, which is set in y1. It is null until y1 has run.
                alertsListener.onAddClicked5();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches register in onResume. Without it, the next resume would register an already
        // registered subscriber, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an OverviewActivity; the cast on the next line throws otherwise.
        EventBus.getDefault().register(this);
        ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.projects_portfolios_title));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows what the loader has now, then requests fresh data with the spinner visible.
        loadData();
        requestRefresh(true);
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader, ProfileFormViewModel data) {

        // The first result creates the adapter and attaches it. Later results replace the
        // data and attach the same adapter to a recreated list.
        if (adapter == null) {

            adapter = new PortfoliosAdapter(getActivity(), data);
            adapter.setListener(alertsListener);

            recyclerView.setAdapter(adapter);

        } else {
            adapter.setProfile(data);
            // The list is recreated with the view, so the kept adapter may not be on the current
            // RecyclerView yet.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }

        // Ends the spinner started by requestRefresh(true) or by a swipe.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Clears nothing; the adapter keeps its last data.
     */
    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {

    }

    /**
     * Runs on the UI thread, so loadData and the later adapter update stay on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelPreference succeededEvent){
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the parent fragment does not implement PortfolioListener. A
        // null parent passes the cast and leaves the listener null.
        alertsListener = (PortfoliosAdapter.PortfolioListener) getParentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobPosting failedEvent) {
        // This event leads to another request, without the spinner.
        requestRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EducationDetail succeededEvent) {
        loadData();
    }

    public static PortfolioListFragment newInstance() {
        return new PortfolioListFragment();
    }

    /**
     * After the first call, initLoader returns the existing loader for id 1, and forceLoad makes
     * it load again each time.
     */
    private void loadData() {
        // Always uses loader id 1, which A answers with a ProfileListLoader.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int id, Bundle args) {
        // Ignores id and args; loadData only asks for id 1.
        return new ProfileListLoader(getActivity());
    }

    /**
     * Only defers to the base class; no injection is done here, unlike the experience list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and posts SocialLink but does not call loadData; the spinner clears at
        // the next onLoadFinished.
        requestRefresh(true);
    }
}
