/*
 * Lists the user's profile sections in a vertical recycler fed by a loader, with swipe-to-refresh.
 * The loader, id 1 and a ProfileListLoader, is started and forced once the view exists and again
 * on each TravelPreference event. Each result either builds the ProfileSectionsAdapter, with the
 * listing from newInstance and the parent fragment as listener, or hands the new model to the
 * existing adapter, then stops the spinner. Several other events and a pull call loadData, which
 * posts SocialLink and may show the spinner. Events are handled only between onStart and onStop,
 * and onStart also replays a sticky SavedSearch.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;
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

import app.jobs.events.CourseEnrollment;
import app.jobs.events.HiringStage;
import app.jobs.events.ProfileLoadFailedEvent;
import app.jobs.events.ProfileLoadedEvent;
import app.jobs.events.SavedSearch;
import app.jobs.events.SkillEndorsement;
import app.jobs.events.SocialLink;
import app.jobs.events.TravelPreference;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter;
import app.loaders.ProfileListLoader;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileLandingFragment extends TrackedFragment
        implements LoaderManager.LoaderCallbacks<ProfileFormViewModel>,
        SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private ProfileSectionsAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private ProfileSectionsAdapter.ProfileSectionListener adapterListener;

    public ProfileLandingFragment() {
        // required empty constructor
    }

    /**
     * Posts SocialLink; only isFirst turns the spinner on, and onLoadFinished turns it off, so
     * calls with false leave the spinner as it is.
     */
    private void loadData(boolean isFirst) {
        EventBus.getDefault().post(new SocialLink());
        if (isFirst) {
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * The listing goes into the arguments under PROFILE_LISTING and is read back when the adapter
     * is first built in onLoadFinished.
     */
    public static ProfileLandingFragment newInstance(Listing mentorProfileListing) {
        ProfileLandingFragment fragment = new ProfileLandingFragment();
        Bundle args = new Bundle();
        args.putSerializable("PROFILE_LISTING", mentorProfileListing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((JobsApplication) getActivity().getApplication()).getComponent().injectProfileLanding(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_landing, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id
                .fragment_profile_landing_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id
                .fragment_profile_landing_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        // The same color is given four times, so the spinner does not change color as it turns.
        refreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // After registration the host is cast to OverviewActivity to set the title, so any other
        // host throws ClassCastException here.
        EventBus.getDefault().register(this);
        ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.title_activity_profile));
        // A SavedSearch left sticky while the fragment was stopped is handled now, which removes
        // it and reloads.
        SavedSearch event = EventBus.getDefault().getStickyEvent(SavedSearch.class);
        if (event != null) {
            onEvent(event);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps come after view creation because onLoadFinished and loadData use recyclerView
        // and refreshLayout.
        startLoader();
        loadData(true);
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader,
                               ProfileFormViewModel profileFormViewModel) {
        // The adapter is built on the first result only; later results just replace its profile,
        // so the recycler keeps the same adapter.
        if (adapter == null) {
            adapter = new ProfileSectionsAdapter(profileFormViewModel, getActivity(),
                    (Listing) getArguments().getSerializable("PROFILE_LISTING"));
            adapter.setListener(adapterListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setProfile(profileFormViewModel);
        }
        // A result ends the spinner whether loadData(true) or a pull started it.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TravelPreference userSettings) {
        // initLoader reuses loader 1 when it already exists, and forceLoad makes it load again.
        startLoader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whatever getParentFragment() returns must implement ProfileSectionListener, or this cast throws
        // ClassCastException during attach.
        adapterListener = (ProfileSectionsAdapter.ProfileSectionListener) getParentFragment();
    }

    /**
     * CourseEnrollment, HiringStage, SkillEndorsement, ProfileLoadedEvent and
     * ProfileLoadFailedEvent each only call loadData(false), posting SocialLink without touching
     * the spinner or the loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseEnrollment onCourseRemoved) {
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HiringStage onSkillRemoved) {
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkillEndorsement onSkillEndorsed) {
        loadData(false);
    }

    /**
     * Also called directly from onStart with any SavedSearch returned by EventBus.getDefault().getStickyEvent. The event
     * goes to EventBus.getDefault().removeStickyEvent before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SavedSearch onSkillEndorseRemoved) {
        EventBus.getDefault().removeStickyEvent(onSkillEndorseRemoved);
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadedEvent loaded) {
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLoadFailedEvent failed) {
        loadData(false);
    }

    /**
     * Uses the fragment's LoaderManager with no arguments; onCreateLoader builds a
     * ProfileListLoader for the host activity.
     */
    private void startLoader() {
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int id, Bundle args) {
        return new ProfileListLoader(getActivity());
    }

    /**
     * A pull posts SocialLink through loadData(true); the loader itself is not restarted here.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }
}
