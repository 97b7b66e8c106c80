/*
 * Shows the experience entries of the profile model that ProfileListLoader yields, in a vertical
 * list with swipe-to-refresh and an add button. The lifecycle drives the flow: onCreateView builds
 * the views, onViewCreated forces the first load, and onLoadFinished fills or updates one
 * ExperiencesAdapter and hides the spinner. Events arrive only between onResume and onPause, while
 * the fragment is registered on the default EventBus. The parent fragment is the
 * ExperienceListener for both the add button and the adapter's row callbacks.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import app.jobs.model.ProfileFormViewModel;
import africa.roam.jobs.ui.OverviewActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobs.events.ContactInfo;
import app.jobs.events.ProfileSection;
import app.jobs.events.SocialLink;
import app.jobs.events.TravelPreference;
import app.listings.adapters.ExperiencesAdapter;
import app.loaders.ProfileListLoader;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists work experience through a loader. It reloads whenever a TravelPreference or ProfileSection
 * event arrives.
 */
public class ExperienceListFragment extends TrackedFragment implements LoaderManager.LoaderCallbacks<ProfileFormViewModel>, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    /**
     * Created on the first onLoadFinished and kept for the fragment's life, including when the
     * view is recreated; onLoadFinished then puts it on the new list.
     */
    private ExperiencesAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Taken from the parent fragment in onAttach; the add button and the adapter both call into
     * it.
     */
    private ExperiencesAdapter.ExperienceListener listener;

    /**
     * A SocialLink is posted on every call, including false. Only true changes the spinner;
     * onLoadFinished turns it off.
     */
    private void setRefreshing(boolean refreshing) {
        EventBus.getDefault().post(new SocialLink());
        if (refreshing) {
            swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * The fragment is injected before super.onCreate runs. The activity's application must be a
     * JobsApplication, or the cast throws ClassCastException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((JobsApplication) getActivity().getApplication()).getComponent().injectTracked(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_list, container, false);
        recyclerView = view.findViewById(R.id.fragment_profile_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeRefresh = view.findViewById(R.id.fragment_profile_list_swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // The same color is given four times, so the spinner shows a single color.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        view.findViewById(R.id.fragment_profile_list_fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is the parent fragment, set in onAttach.
                listener.onAddClicked();
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume, so events posted while the fragment is paused are not
        // delivered here and start no reload.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on each resume keeps register and unregister balanced across every pause.
        // The host must be an OverviewActivity, or the cast on the next line throws
        // ClassCastException.
        EventBus.getDefault().register(this);
        (((OverviewActivity)getActivity())).setActionBarTitle(getString(R.string.edit_your_work_experience));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts first, and then the spinner is shown until onLoadFinished.
        loadProfiles();
        setRefreshing(true);
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader, ProfileFormViewModel profile) {
        // The adapter is built on the first result only. Later results go into the same adapter
        // through setProfile.
        if (adapter == null) {
            adapter = new ExperiencesAdapter(profile);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setProfile(profile);
            // A recreated view brings a new RecyclerView with no adapter, so the kept adapter is
            // attached again; the comparison avoids setting an adapter the list already has.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
        // Turned off on every result, whether the spinner was started by onViewCreated, by a swipe
        // or by nothing.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * MAIN delivers on the UI thread whatever thread posted the event, so the loader call and the
     * later list update run there. This reload shows no spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelPreference section) {
        loadProfiles();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement ExperienceListener, or the cast throws
        // ClassCastException.
        listener = (ExperiencesAdapter.ExperienceListener) getParentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo error) {
        // The error event goes through setRefreshing(false), which only posts SocialLink.
        setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSection section) {
        loadProfiles();
    }

    /**
     * Takes no arguments and sets none; everything shown comes from the loader.
     */
    public static ExperienceListFragment newInstance()
    {
        ExperienceListFragment fragment = new ExperienceListFragment();
        return fragment;
    }

    private void loadProfiles() {
        // initLoader with id 1 reuses an existing loader, so forceLoad is needed to run it again
        // on every call.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

    @NonNull
    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int id, @Nullable Bundle args) {
        // The id and args are ignored, since loadProfiles only asks for id 1 with no args.
        return new ProfileListLoader(getActivity());
    }

    /**
     * Nothing is cleared, so the adapter keeps the last profile it was given.
     */
    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {

    }


    @Override
    public void onRefresh() {
        // A swipe starts no load itself. It posts SocialLink and shows the spinner, which stays
        // until the next onLoadFinished from a load started by onViewCreated or an event handler.
        setRefreshing(true);
    }
}
