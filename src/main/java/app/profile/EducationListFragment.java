/*
 * Fragment showing the profile's education entries from a ProfileListLoader. onViewCreated starts
 * the loader and posts ProfileListRefreshEvent with the spinner on. Each finished load builds or
 * updates EducationAdapter and stops the spinner. While the fragment is resumed it listens on the
 * EventBus: ProfileChangedEvent and SkillSection reload from the store, and AlertSchedule posts a
 * refresh event without the spinner. The add button and the adapter report to the parent
 * fragment's EducationListener.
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

import app.jobs.events.AlertSchedule;
import app.jobs.events.ProfileChangedEvent;
import app.jobs.events.ProfileListRefreshEvent;
import app.jobs.events.SkillSection;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.EducationAdapter;
import app.loaders.ProfileListLoader;

import androidx.loader.content.Loader;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Education list screen fed by a ProfileListLoader. It reloads on a swipe and on
 * ProfileChangedEvent or SkillSection events from the bus.
 */
public class EducationListFragment extends TrackedFragment implements
        LoaderManager.LoaderCallbacks<ProfileFormViewModel>,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * The parent fragment as an EducationListener, given to both the add button and the adapter.
     */
    private EducationAdapter.EducationListener callbacks;
    private RecyclerView recyclerView;
    /**
     * Outlives the view, so a re-created view gets the same adapter in onCreateView.
     */
    private EducationAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Every call posts a ProfileListRefreshEvent. The spinner is only switched on here and only
     * switched off in onLoadFinished, so passing false leaves it as it is.
     */
    private void showRefresh(boolean show) {
        EventBus.getDefault().post(new ProfileListRefreshEvent());
        if (show) swipeRefresh.setRefreshing(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_list, container, false);
        recyclerView = rootView.findViewById(R.id.fragment_profile_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // When the view is re-created after a load, the kept adapter goes onto the new
        // RecyclerView. On the first creation it is still null, and onLoadFinished attaches it.
        if (adapter != null) recyclerView.setAdapter(adapter);
        swipeRefresh = rootView.findViewById(R.id.fragment_profile_list_swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        rootView.findViewById(R.id.fragment_profile_list_fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callbacks is assigned in onAttach, which runs before onCreateView, so it is set
                // by the time this click can happen.
                callbacks.onAddClicked3();
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so events arrive only while the fragment is resumed.
        // Skipping this would make the next register throw in EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.education));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load is started before the spinner is shown. onLoadFinished turns the spinner off
        // again.
        loadProfiles();
        showRefresh(true);
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader, ProfileFormViewModel data) {
        // The first result creates the adapter and wires the listener. Later results only hand the
        // new data to the same adapter.
        if (adapter == null) {
            adapter = new EducationAdapter(getActivity(), data);
            adapter.setListener(callbacks);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setProfile(data);
        }
        // This ends the spinner started by showRefresh(true) or by a swipe.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {

    }

    /**
     * MAIN delivery means the loader is restarted from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileChangedEvent event) {
        loadProfiles();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException unless getParentFragment() returns an
        // EducationAdapter.EducationListener.
        callbacks = (EducationAdapter.EducationListener) getParentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertSchedule event) {
        // Posts a refresh event only. No reload happens here, and the spinner is left as it is.
        showRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkillSection event) {
        // Same reload as for ProfileChangedEvent.
        loadProfiles();
    }

    public static EducationListFragment newInstance() {

        // Takes no arguments; the screen gets its data from the loader.
        return new EducationListFragment();
    }

    private void loadProfiles() {
        // Id 1 is the only loader id here. initLoader reuses a registered loader, and forceLoad
        // makes it read the store again even if it already has a result.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

    /**
     * The id and args are ignored, so every call builds the same ProfileListLoader.
     */
    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int id, Bundle args) {
        return new ProfileListLoader(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The layout already shows the spinner on a swipe; this posts the refresh event as well.
        showRefresh(true);
    }
}
