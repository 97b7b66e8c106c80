package app.profile;

import africa.roam.jobs.ui.OverviewActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.a_2;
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

import b2.b_2;

import com.jobberman.R;

import gf.EventBus;
import gf.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ProfileListFragment2 extends TrackedFragment
        implements a_2.a_3<ProfileFormViewModel>,
        SwipeRefreshLayout.j_2 {

    private RecyclerView recyclerView;

    private PortfoliosAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private PortfoliosAdapter.PortfolioListener alertsListener;

    /**
     * A SocialLink event is posted every time. The spinner is shown only when forceRefresh is
     * true, so event-driven retries stay silent.
     */
    private void requestRefresh(boolean forceRefresh) {

        EventBus.c().l(new SocialLink());

        if (forceRefresh) {
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public View F1(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_profile_list_recyclerview);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(t0(), LinearLayoutManager.VERTICAL, false);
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
            @Override
            public void onClick(View v) {
                // Relies on alertsListener, which is set in y1. It is null until y1 has run.
                alertsListener.onAddClicked5();
            }
        });

        return view;
    }

    @Override
    public void R1() {
        super.R1();
        EventBus.c().t(this);
    }

    @Override
    public void W1() {
        super.W1();
        EventBus.c().q(this);
        ((OverviewActivity) t0()).setActionBarTitle(c1(R.string.projects_portfolios_title));
    }

    @Override
    public void a2(View view, Bundle savedInstanceState) {
        super.a2(view, savedInstanceState);

        // Shows what the loader has now, then requests fresh data with the spinner visible.
        loadData();
        requestRefresh(true);
    }

    @Override
    public void N(b_2<ProfileFormViewModel> loader, ProfileFormViewModel data) {

        // The first result creates the adapter and attaches it. Later results only replace the
        // data, so the list keeps the same adapter.
        if (adapter == null) {

            adapter = new PortfoliosAdapter(t0(), data);
            adapter.setListener(alertsListener);

            recyclerView.setAdapter(adapter);

        } else {
            adapter.setProfile(data);
        }

        // Ends the spinner started by requestRefresh(true) or by a swipe.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void w(b_2<ProfileFormViewModel> loader) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelPreference succeededEvent){
        loadData();
    }

    @Override
    public void y1(Context context) {
        super.y1(context);
        alertsListener = (PortfoliosAdapter.PortfolioListener) O0();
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

    public static ProfileListFragment2 newInstance() {
        return new ProfileListFragment2();
    }

    private void loadData() {
        // Always uses loader id 1, which A answers with a ProfileListLoader.
        L0().c(1, null, this).i();
    }

    @Override
    public b_2<ProfileFormViewModel> A(int id, Bundle args) {
        return new ProfileListLoader(t0());
    }

    @Override
    public void B1(Bundle savedInstanceState) {
        super.B1(savedInstanceState);
    }

    @Override
    public void Z() {
        requestRefresh(true);
    }
}
