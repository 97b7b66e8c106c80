/*
 * Fragment that shows the profile's associations through a ProfileListLoader and keeps them
 * current over the EventBus. Opening the view starts the loader and posts ProfileListRefreshEvent
 * with the spinner on. onLoadFinished fills or updates the adapter and turns the spinner off.
 * ProfileChangedEvent and AwardSection reload from the store, and AssociationsSuccessEvent posts
 * another refresh event. The add button and the adapter both report to the parent fragment's
 * AssociationListener. Bus events arrive only between onStart and onStop.
 */
package app.profile;

import africa.roam.jobs.ui.OverviewActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobs.events.AssociationsSuccessEvent;
import app.jobs.events.AwardSection;
import app.jobs.events.ProfileChangedEvent;
import app.jobs.events.ProfileListRefreshEvent;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.AssociationsAdapter;
import app.loaders.ProfileListLoader;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List screen for the profile's associations, with pull-to-refresh and an add button.
 */
public class AssociationListFragment extends TrackedFragment implements LoaderManager.LoaderCallbacks<ProfileFormViewModel>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept when the view is re-created, so a later load updates it instead of building a new one.
     */
    private AssociationsAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The parent fragment, shared by the add button and the adapter.
     */
    private AssociationsAdapter.AssociationListener listener;

    public static AssociationListFragment newInstance() {
        // Takes no arguments; all state comes from the loader and the bus.
        return new AssociationListFragment();
    }

    /**
     * showRefreshProgress only controls the spinner. The refresh event is posted either way.
     */
    private void requestRefresh(boolean showRefreshProgress) {

        // Fire off refresh event
        EventBus.getDefault().post(new ProfileListRefreshEvent());

        if (showRefreshProgress) {
            // Nothing here turns the spinner off; only onLoadFinished does.
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_list, container, false);
        recyclerView = view.findViewById(R.id.fragment_profile_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        swipeRefreshLayout = view.findViewById(R.id.fragment_profile_list_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The same colour is repeated, so the refresh indicator never changes colour.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);

        view.findViewById(R.id.fragment_profile_list_fab).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is set in onAttach, which runs before any view exists, so
                        // it is available by the time this is clicked.
                        listener.onAddClicked4();
                    }
                });

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with register in onStart. Without it the fragment would stay subscribed after
        // stopping, and registering again in the next onStart would throw in EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.associations));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is set up before the first refresh so the screen can show loaded data while
        // the refresh runs.
        initLoader();
        requestRefresh(true);
    }

    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader, ProfileFormViewModel profileFormViewModel) {
        // The adapter is created once, on the first load. Later loads only replace its profile, so
        // the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = new AssociationsAdapter(requireActivity(), profileFormViewModel);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setProfile(profileFormViewModel);
            // After the view is re-created, the new RecyclerView has no adapter, so the kept one
            // is attached again.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
        // Ends the spinner whether requestRefresh(true) or a swipe started it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileChangedEvent event) {
        // Reloads from the store without posting a refresh event or showing the spinner.
        initLoader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the returned object does not implement
        // AssociationListener.
        listener = (AssociationsAdapter.AssociationListener) getParentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssociationsSuccessEvent event) {
        // A successful change refreshes quietly, without showing the swipe spinner.
        requestRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AwardSection event) {
        // Handled the same as ProfileChangedEvent: a reload from the store.
        initLoader();
    }


    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int id, Bundle args) {
        // ProfileListLoader uses this activity's application context for its injection.
        return new ProfileListLoader(requireActivity());
    }

    @Override
    public void onRefresh() {
        // A swipe already shows the spinner; this also posts the refresh event.
        requestRefresh(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initLoader() {
        // Loader id 1 is the only id used in this class. onCreateLoader ignores both the id and
        // the args.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }
}
