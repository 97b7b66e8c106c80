/*
 * Shows a home dashboard whose content depends on session.hasFilters(). When it is true, the
 * logged-in view shows the avatar, profile completeness and saved listings; otherwise a prompt to
 * log in or sign up is shown. onCreateView wires the views and waits for the first layout pass, so
 * the favourite recycler's measured width can be given to each list adapter before the saved,
 * popular and featured lists load. Popular and featured lists are read from the injected
 * JobsState; when one is empty, a request event is posted on EventBus and the section is hidden
 * until the matching result event refills the adapter. EventBus registration spans onStart to
 * onStop, and an observer made in onAttach is passed to attachPresenter in onDetach.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.ui.AddAlertActivity;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.CircleProgressBar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.helpers.ImageLoader;
import app.helpers.Logger;
import app.helpers.ObserverHelper;
import app.helpers.ObservingHost;
import app.host.AuthHost;
import app.host.RetryHost;
import app.jobs.events.JobLocation;
import app.jobs.events.JobTag;
import app.jobs.events.MessageDraft;
import app.jobs.events.ResumeUpload;
import app.jobs.events.TeamMember;
import app.listings.adapters.ListingPreviewAdapter;
import app.listings.adapters.ListingWithAdsAdapter;
import app.listings.adapters.ListingsAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jobberman.R;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardFragment extends TrackedFragment implements View.OnClickListener,
        ListingWithAdsAdapter.OnHeaderActionListener, ObservingHost.ObservableListener {
    private static final String logTag = DashboardFragment.class.getSimpleName();
    private Button loginButton;
    private Button signupButton;
    private Button editProfileButton;
    private Button createAlertButton;
    private RecyclerView favouriteRecycler;
    private TextView profileCompleteText;
    private CircleProgressBar progressBar;
    private ImageView profilePictureView;
    private ConstraintLayout loggedInView;
    private ConstraintLayout notLoggedInView;
    private TextView headerTitle;
    private ListingPreviewAdapter favouriteAdapter;
    private RelativeLayout favouriteLayout;
    private RelativeLayout featureLayout;
    private RelativeLayout popularLayout;
    private ListingsAdapter popularAdapter;
    private ListingsAdapter featureAdapter;
    private RecyclerView popularRecycler;
    private RecyclerView featureRecycler;
    private TextView seeMoreFavourites;
    private TextView seeMorePopular;
    private TextView seeMoreFeature;
    private ViewGroup alertCard;
    /**
     * Measured width of the favourite recycler in pixels, null until the first global layout pass;
     * each adapter built in the load methods receives it.
     */
    private Integer listWidth;
    private View searchBar;
    private View toolbarView;
    private BottomNavigationView bottomNavigation;
    private ObservingHost presenter;
    private TextView notLoggedInBody;
    /**
     * Filled by injection in onCreate; hasFilters() decides which of the two top views is shown,
     * whether favourites load and whether the profile is bound.
     */
    JobsState session;
    /**
     * Filled by injection; source of the saved listings, profile, settings and user shown on the
     * dashboard.
     */
    AccountSession userManager;

    public DashboardFragment() {
    }

    /**
     * Injection runs first so session and userManager are set before onCreateView, the layout
     * listener or any event handler reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((JobsApplication) getActivity().getApplication()).getComponent().injectDashboard(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // These three views belong to the host activity, not to the inflated layout, so they are
        // found through getActivity(); onStop and onClick change them.
        bottomNavigation = (BottomNavigationView) getActivity().findViewById(R.id.bottom_navigation);
        searchBar = getActivity().findViewById(R.id.included_search_bar);
        toolbarView = getActivity().findViewById(R.id.included_toolbar);
        loginButton = (Button) view.findViewById(R.id.dashboard_login);
        signupButton = (Button) view.findViewById(R.id.dashboard_signup);
        editProfileButton = (Button) view.findViewById(R.id.dashboard_edit_profile);
        profileCompleteText = (TextView) view.findViewById(R.id.dashboard_profile_complete);
        progressBar = (CircleProgressBar) view.findViewById(R.id.circle_progress_bar);
        profilePictureView = (ImageView) view.findViewById(R.id.dashboard_profile_picture);
        loggedInView = (ConstraintLayout) view.findViewById(R.id.dashboard_logged_in_view);
        notLoggedInView = (ConstraintLayout) view.findViewById(R.id.dashboard_not_logged_in_view);
        headerTitle = (TextView) view.findViewById(R.id.dashboard_header_title);
        favouriteRecycler = (RecyclerView) view.findViewById(R.id.dashboard_favourite_recycler_view);
        popularRecycler = (RecyclerView) view.findViewById(R.id.dashboard_popular_listings_recycler_view);
        featureRecycler = (RecyclerView) view.findViewById(R.id.dashboard_feature_listings_recycler_view);
        favouriteLayout = (RelativeLayout) view.findViewById(R.id.dashboard_favourite_relative);
        featureLayout = (RelativeLayout) view.findViewById(R.id.dashboard_feature_relative);
        popularLayout = (RelativeLayout) view.findViewById(R.id.dashboard_popular_relative);
        seeMoreFavourites = (TextView) view.findViewById(R.id.dashboard_see_more_favourites);
        seeMorePopular = (TextView) view.findViewById(R.id.dashboard_see_more_popular_listings);
        seeMoreFeature = (TextView) view.findViewById(R.id.dashboard_see_more_feature_listings);
        createAlertButton = (Button) view.findViewById(R.id.dashboard_alert_create);
        alertCard = (ViewGroup) view.findViewById(R.id.dashboard_alert_card);
        notLoggedInBody = (TextView) view.findViewById(R.id.not_logged_in_body_text);
        loginButton.setOnClickListener(this);
        signupButton.setOnClickListener(this);
        editProfileButton.setOnClickListener(this);
        createAlertButton.setOnClickListener(this);
        seeMoreFavourites.setOnClickListener(this);
        seeMorePopular.setOnClickListener(this);
        seeMoreFeature.setOnClickListener(this);
        // The app name is filled into the body's format string.
        notLoggedInBody.setText(String.format(getString(R.string.not_logged_in_dashboard_body),
                getString(R.string.app_name)));
        // If the observer is no longer alive, no listener is added and none of the three lists is
        // loaded from here.
        if (favouriteRecycler.getViewTreeObserver().isAlive()) {
            // Lists are loaded once the measured width is known, as the adapters size their items by it
            favouriteRecycler.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            listWidth = favouriteRecycler.getMeasuredWidth();
                            setListWidth(listWidth);
                            // When hasFilters() is false, the favourites section and the alert
                            // card are both hidden; popular and featured lists load either way.
                            if (session.hasFilters()) {
                                loadFavourites();
                            } else {
                                favouriteLayout.setVisibility(View.GONE);
                                alertCard.setVisibility(View.GONE);
                            }
                            loadPopularListings();
                            loadFeatureListings();
                            // Removing the listener makes this block run on the first layout pass
                            // only; otherwise every later layout would rebuild all three adapters.
                            favouriteRecycler.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    });
        }
        updateLoginState();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hands the observer made in onAttach to ObserverHelper.detachObserver through
        // attachPresenter.
        attachPresenter(presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration lasts from here until onStop, result events posted while the
        // fragment is stopped are not handled by it.
        EventBus.getDefault().register(this);
        bindUserProfile();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Leaves the host with the search bar hidden and the toolbar visible whenever this
        // fragment stops.
        if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
        }
        toolbarView.setVisibility(View.VISIBLE);
    }

    /**
     * Popular result: refills popularAdapter from the session and shows featureLayout, the section
     * loadPopularListings hides when its list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamMember results) {
        popularAdapter.setListings(session.getPopularListings());
        popularRecycler.setAdapter(popularAdapter);
        setSectionVisible(featureLayout, true);
    }

    /**
     * Sets a horizontal layout manager, then binds a non-empty list and shows rl, or posts event
     * to request the list and hides rl; a null list takes the same path as an empty one.
     */
    public void bindListings(ListingsAdapter listingsAdapter, RecyclerView recyclerView,
                             List<Listing> list, Object event, RelativeLayout rl) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false));
        if (list != null && !list.isEmpty()) {
            listingsAdapter.setListings(list);
            recyclerView.setAdapter(listingsAdapter);
            setSectionVisible(rl, true);
        } else {
            EventBus.getDefault().post(event);
            setSectionVisible(rl, false);
        }
    }

    /**
     * Builds a fresh preview adapter on each call. A null saved list also asks a RetryHost
     * activity to retry, an empty list does not; both hide favourites and show the alert card.
     * requireActivity throws IllegalStateException when the fragment is not attached, which is
     * caught and only logged.
     */
    public void loadFavourites() {
        try {
            FragmentActivity activity = requireActivity();
            favouriteRecycler.setLayoutManager(new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false));
            favouriteAdapter = new ListingPreviewAdapter(activity, activity,
                    this, listWidth);
            List<Listing> savedListings = userManager.getSavedListings();
            if (savedListings == null || savedListings.isEmpty()) {
                if (activity instanceof RetryHost && savedListings == null) {
                    ((RetryHost) activity).onRetry();
                }
                favouriteLayout.setVisibility(View.GONE);
                alertCard.setVisibility(View.VISIBLE);
            } else {
                favouriteAdapter.setListings(userManager.getSavedListings());
                favouriteRecycler.setAdapter(favouriteAdapter);
                favouriteLayout.setVisibility(View.VISIBLE);
                alertCard.setVisibility(View.GONE);
            }
        } catch (IllegalStateException ex) {
            Logger.logWithThrowable(Log.ERROR, logTag, ex.getMessage(), ex);
        }
    }

    /**
     * The featured adapter gets the featured badge drawable, while the popular one gets null. A
     * missing or empty featured list posts JobLocation and hides popularLayout, which the
     * ResumeUpload handler shows again; an IllegalStateException from requireContext is only
     * logged.
     */
    public void loadFeatureListings() {
        try {
            featureAdapter = new ListingsAdapter(requireContext(),
                    getActivity(),
                    ContextCompat.getDrawable(requireContext(), R.drawable.featured_listing_badge),
                    this, listWidth);
            bindListings(featureAdapter,
                    featureRecycler,
                    session.getFeaturedListings(),
                    new JobLocation(),
                    popularLayout);
        } catch (IllegalStateException ex) {
            Logger.logWithThrowable(Log.ERROR, logTag, ex.getMessage(), ex);
        }
    }

    /**
     * Buttons are matched by identity. Login and sign-up are only forwarded when the host is an
     * AuthHost. "See more" on featured and on popular both select the same listings tab.
     */
    @Override
    public void onClick(View v) {
        if (v == loginButton && getActivity() instanceof AuthHost) {
            ((AuthHost) getActivity()).onLoginRequested();
        } else if (v == signupButton) {
            if (getActivity() instanceof AuthHost) {
                ((AuthHost) getActivity()).onSignupRequested();
            }
        } else if (v == editProfileButton) {
            startActivityForResult(OverviewActivity.createIntent(getContext(), false), 100);
        } else if (v == createAlertButton) {
            session.setCounts(new HashMap<>());
            startActivityForResult(new Intent(getContext(), AddAlertActivity.class), 201);
        } else if (v == seeMoreFavourites) {
            bottomNavigation.setSelectedItemId(R.id.navigation_saved);
        } else if (v == seeMoreFeature) {
            bottomNavigation.setSelectedItemId(R.id.navigation_listing);
        } else if (v == seeMorePopular) {
            bottomNavigation.setSelectedItemId(R.id.navigation_listing);
        }
    }

    /**
     * Reloads the favourites section each time a JobTag event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobTag filter) {
        loadFavourites();
    }

    /**
     * Same pattern as loadFeatureListings without a badge: a missing or empty popular list posts
     * MessageDraft and hides featureLayout until the TeamMember handler refills it.
     */
    public void loadPopularListings() {
        try {
            popularAdapter = new ListingsAdapter(requireContext(),
                    requireActivity(),
                    null,
                    this, listWidth);
            bindListings(popularAdapter,
                    popularRecycler,
                    session.getPopularListings(),
                    new MessageDraft(), featureLayout);
        } catch (IllegalStateException ex) {
            Logger.logWithThrowable(Log.ERROR, logTag, ex.getMessage(), ex);
        }
    }

    /**
     * Runs on every onStart. Nothing is bound unless hasFilters() is true and a profile exists;
     * null settings skip the avatar and completeness, and a null user skips the greeting. A
     * completeness of 70 goes into the label text and is set as the circle's progress, so one
     * integer drives both.
     */
    public void bindUserProfile() {
        if (session.hasFilters() && userManager.getProfile() != null) {
            if (userManager.getSettings() != null) {
                ImageLoader.loadRoundedImage(getContext(), profilePictureView,
                        userManager.getSettings().getAvatarUrl(), null);
                int profileComplete = userManager.getSettings().getCompletenessPercentage();
                profileCompleteText.setText(String.format(getString(R.string.dashboard_profile_completion),
                        profileComplete));
                progressBar.setProgress(profileComplete);
            }
            if (userManager.getUser() != null) {
                headerTitle.setText(String.format(getString(R.string.welcome_logged_in),
                        userManager.getUser().getFirstname()));
            }
        }
    }

    public void setSectionVisible(RelativeLayout rl, boolean isVisible) {
        if (isVisible) {
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the two top views is visible after this call.
     */
    public void updateLoginState() {
        if (session.hasFilters()) {
            loggedInView.setVisibility(View.VISIBLE);
            notLoggedInView.setVisibility(View.GONE);
        } else {
            notLoggedInView.setVisibility(View.VISIBLE);
            loggedInView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on every attach and handed to attachPresenter on detach.
        presenter = createPresenter(context);
    }

    /**
     * Header actions from the listings adapters are ignored.
     */
    @Override
    public void onHeaderAction(String label) {
    }

    // Requests popular and featured listings again
    @Override
    public void onChanged() {
        EventBus.getDefault().post(new MessageDraft());
        EventBus.getDefault().post(new JobLocation());
    }

    /**
     * Featured result: refills featureAdapter from the session and shows popularLayout, the
     * section loadFeatureListings hides when its list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeUpload results) {
        featureAdapter.setListings(session.getFeaturedListings());
        featureRecycler.setAdapter(featureAdapter);
        setSectionVisible(popularLayout, true);
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    private void setListWidth(int listWidth) {
        this.listWidth = listWidth;
    }

    /**
     * Called from onAttach; the returned host is kept in presenter.
     */
    public ObservingHost createPresenter(Context context) {
        return ObserverHelper.attachObserver(this, context);
    }

    public void attachPresenter(ObservingHost presenter) {
        ObserverHelper.detachObserver(this, presenter);
    }

    /**
     * Observable updates go to ObserverHelper.dispatchUpdate together with this fragment.
     */
    @Override
    public void update(Observable o, Object arg) {
        ObserverHelper.dispatchUpdate(this, o, arg);
    }
}
