/*
 * Lists the profile's languages in a swipe-to-refresh RecyclerView, with a button that asks the
 * parent fragment to add one. Data reaches the list in two steps: refreshData posts a SocialLink
 * event on EventBus, and loadData runs a ProfileListLoader whose result fills the adapter in
 * onLoadFinished. Events received while resumed decide which step runs again. The parent fragment
 * must implement LanguagesAdapter.LanguageListener; it handles the add button and is handed to the
 * adapter.
 */
package app.profile;

import africa.roam.jobs.ui.OverviewActivity;
import app.loaders.ProfileListLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.jobs.events.ProfileExtras;
import app.jobs.events.ProjectLink;
import app.jobs.events.SocialLink;
import app.jobs.events.TravelPreference;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.LanguagesAdapter;
import androidx.loader.content.Loader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jobberman.R;

import org.greenrobot.eventbus.ThreadMode;

public class ProfileListFragment
        extends TrackedFragment
        implements LoaderManager.LoaderCallbacks<ProfileFormViewModel>,
        SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LanguagesAdapter adapter;

    /**
     * Posts the request event; the spinner is stopped later in onLoadFinished, not here.
     */
    private void refreshData(boolean showRefreshSpinner) {
        EventBus.getDefault().post(new SocialLink());
        if (showRefreshSpinner)
            swipeRefresh.setRefreshing(true);
    }
    /**
     * Parent fragment, taken in onAttach; used for add clicks and passed to the adapter.
     */
    private LanguagesAdapter.LanguageListener addListener;


    public static ProfileListFragment newInstance() {
        return new ProfileListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_list, container, false);

        recyclerView = view.findViewById(R.id.fragment_profile_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        swipeRefresh = view.findViewById(R.id.fragment_profile_list_swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);

        View fab = view.findViewById(R.id.fragment_profile_list_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no parent fragment addListener is null, so the parent must be present for
                // this click.
                addListener.onAddClicked2();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only while resumed. The title is set on every resume, so the host activity
        // must be an OverviewActivity.
        EventBus.getDefault().register(this);
        ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.languages));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first view creation both starts the loader and asks for fresh data with the spinner
        // shown.
        loadData();
        refreshData(true);
    }

    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int id, Bundle args) {
        return new ProfileListLoader(getActivity());
    }

    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> arg0, ProfileFormViewModel profile) {
        // The adapter is created once and later only given the new profile; it is set again if the
        // RecyclerView holds a different adapter, as a newly inflated view does.
        if (adapter == null) {
            adapter = new LanguagesAdapter(getActivity(), profile);
            adapter.setListener(addListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setProfile(profile);
            if (recyclerView.getAdapter() != adapter)
                recyclerView.setAdapter(adapter);
        }
        // Ends the spinner started by refreshData or the swipe gesture.
        swipeRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelPreference event) {
        // TravelPreference and ProfileExtras events only reload through the loader; ProjectLink
        // calls refreshData without the spinner instead.
        loadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the parent fragment does not implement LanguageListener.
        addListener = (LanguagesAdapter.LanguageListener) getParentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectLink event) {
       refreshData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileExtras event) {
        loadData();
    }


    private void loadData() {
        // initLoader reuses loader 1 if it already exists, so forceLoad is needed to load again on
        // every call.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

    @Override
    public void onRefresh() {
        // A swipe keeps the spinner on until onLoadFinished.
        refreshData(true);
    }
}
