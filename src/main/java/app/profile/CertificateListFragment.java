/*
 * Shows the user's certifications and awards from a ProfileListLoader in a pull-to-refresh list. A
 * refresh posts ProfileListRefreshEvent and starts the spinner. The data itself arrives through
 * the loader, which is rerun on ProfileChangedEvent and ReferenceSection events, and
 * onLoadFinished stops the spinner. Add taps and adapter callbacks go to the parent fragment, cast
 * in onAttach to CertificationsAdapter.CertificationListener.
 */
package app.profile;

import app.listings.adapters.CertificationsAdapter;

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

import androidx.loader.content.Loader;

import com.jobberman.R;

import app.jobs.events.JobFilterSet;
import app.jobs.events.ProfileChangedEvent;
import app.jobs.events.ProfileListRefreshEvent;
import app.jobs.events.ReferenceSection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.loaders.ProfileListLoader;

import app.jobs.model.ProfileFormViewModel;

import org.greenrobot.eventbus.ThreadMode;

public class CertificateListFragment extends TrackedFragment
    implements LoaderManager.LoaderCallbacks<ProfileFormViewModel>, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private CertificationsAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private CertificationsAdapter.CertificationListener listener;

    /**
     * The event only asks for a refresh and nothing here waits for a reply, so the spinner keeps
     * running until the next onLoadFinished.
     */
    private void requestRefresh(boolean showRefreshAnim){

        EventBus.getDefault().post(new ProfileListRefreshEvent());
        if(showRefreshAnim){
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_list,container,false);
        recyclerView = view.findViewById(R.id.fragment_profile_list_recyclerview);
        recyclerView.setLayoutManager(
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        refreshLayout = view.findViewById(R.id.fragment_profile_list_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

        view.findViewById(R.id.fragment_profile_list_fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener was cast from getParentFragment() in onAttach. An object not implementing
                // CertificationListener fails there with ClassCastException.
                listener.onAddClicked6();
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
        EventBus.getDefault().register(this);
        ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.certs_and_awards));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored list is loaded first, then a fresh copy is requested with the spinner
        // showing.
        loadCertificates();
        requestRefresh(true);
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader, ProfileFormViewModel data) {

        // The adapter is created once and outlives the view. When the view is recreated, the new
        // RecyclerView has no adapter, so the else branch gives the existing adapter the new data
        // and reattaches it.
        if(adapter == null){
            adapter = new CertificationsAdapter(getActivity(), data);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.setProfile(data);
            if(recyclerView.getAdapter() != adapter){
                recyclerView.setAdapter(adapter);
            }
        }
        // Ends the spinner started by requestRefresh or by the swipe gesture.
        refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileChangedEvent event) {
        loadCertificates();

    }

    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes from the parent fragment, not the activity, and is also handed to the
        // adapter when it is first built.
        listener = (CertificationsAdapter.CertificationListener) getParentFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobFilterSet filters) {
        // Filter changes ask for a refresh without showing the spinner.
        requestRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReferenceSection referenceSection) {
        loadCertificates();
    }

    public static CertificateListFragment newInstance() {
        return new CertificateListFragment();
    }

    private void loadCertificates() {
        // initLoader reuses loader 1 if it exists, and forceLoad starts a new load on every call,
        // so each call rereads the data even when the loader already holds a result.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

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
        requestRefresh(true);
    }
}
