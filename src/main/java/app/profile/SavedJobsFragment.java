/*
 * Lists the user's saved job listings from a SavedListingsLoader, with pull-to-refresh and an
 * empty-state view. The fragment listens as a TextWatcher to the activity's search field from
 * onCreateView until onDestroyView. While resumed it reacts to EventBus events: JobTag reloads the
 * list, and JobBenefit clears the search and reloads. Each load result replaces the item list and
 * adapter contents in onLoadFinished, which also stops the refresh spinner. Header actions from
 * the adapter are forwarded as IndustryHolder events.
 */
package app.profile;

import app.listings.adapters.ItemListAdapter;
import app.listings.adapters.ListingAdapter;
import app.listings.adapters.ListingWithAdsAdapter;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api2.JobsState;

import androidx.loader.content.Loader;

import com.jobberman.R;

import app.jobs.events.IndustryHolder;
import app.jobs.events.JobBenefit;
import app.jobs.events.JobTag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import host.SearchHost;
import app.hosts.TitleHost;

import java.util.ArrayList;
import java.util.List;

import loaders.SavedListingsLoader;

import org.greenrobot.eventbus.ThreadMode;

public class SavedJobsFragment extends FilterableListFragment<Listing>
    implements ListingWithAdsAdapter.OnHeaderActionListener, SwipeRefreshLayout.OnRefreshListener,
    LoaderManager.LoaderCallbacks<List<Listing>> {
  private EditText searchInput;
  private View emptyView;
  private ListingAdapter adapter;
  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;

  /**
   * Set by SavedJobsInjector; onViewCreated checks its filters.
   */
  JobsState account;

  /**
   * Shows the spinner and reloads; the next onLoadFinished stops it. The text is cleared only
   * when non-empty, avoiding a needless callback into this fragment, which is the field's
   * TextWatcher.
   */
  private void resetSearch() {
    if (getActivity() instanceof SearchHost) {
      ((SearchHost) getActivity()).hideSearch();
    }
    refreshLayout.setRefreshing(true);
    if (!TextUtils.isEmpty(searchInput.getText())) {
      searchInput.setText("");
    }
    loadSaved();
  }

  /**
   * The list and the empty view are always shown opposite to each other.
   */
  private void showEmptyState(boolean empty) {
    emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    if (emptyView.getVisibility() == View.VISIBLE) {
      recyclerView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    JobsApplication jobsApplication = (JobsApplication) getActivity().getApplication();
    // Injection runs before super.onCreate, so account is already set while the superclass's
    // onCreate runs.
    jobsApplication.getComponent().injectSavedJobs(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_job_saved, container, false);
    recyclerView = view.findViewById(R.id.fragment_job_saved_recyclerview);
    emptyView = view.findViewById(R.id.saved_favourite_empty_view);

    recyclerView.setLayoutManager(
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    refreshLayout = view.findViewById(R.id.fragment_job_saved_swipe_refresh);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

    // The search field is looked up in the activity's layout, not this fragment's view, so it
    // outlives the fragment's view; hence the watcher is removed in onDestroyView.
    searchInput = getActivity().findViewById(R.id.text_search);
    this.searchInput.addTextChangedListener(this);
    // The spinner shows from the start, and the first onLoadFinished stops it.
    refreshLayout.setRefreshing(true);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Removing the watcher before the view goes keeps the activity's field from calling into a
    // fragment that has no view.
    searchInput.removeTextChangedListener(this);
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() instanceof TitleHost) {
      ((TitleHost) getActivity()).setTitle(R.string.find_your_saved);
      // Only under a TitleHost is the field reset for typing: its click listener is dropped, touch
      // focus is allowed and its text is cleared. Clearing the text also notifies this fragment's
      // text watcher.
      if (searchInput.hasOnClickListeners()) {
        searchInput.setOnClickListener(null);
      }
      searchInput.setFocusableInTouchMode(true);
      searchInput.setText("");
    }
    EventBus.getDefault().register(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadSaved();
    // With filters set, the host's search UI is hidden when the host supports it.
    if (account.hasFilters()) {
      if (getActivity() instanceof SearchHost) {
        ((SearchHost) getActivity()).hideSearch();
      }
    }
  }

  @Override
  public void onLoadFinished(Loader<List<Listing>> loader, List<Listing> data) {
    // The item list is replaced on every result, so earlier results never pile up. A null result
    // changes neither the list nor the empty view. An empty one only shows the empty view, and the
    // adapter keeps its previous items behind it.
    setItems(new ArrayList<>());
    // Builds the adapter when createAdapter has not run yet.
    if (getAdapter() == null) {
      adapter = new ListingAdapter(getActivity(), getActivity(), this);
      recyclerView.setAdapter(getAdapter());
    }
    if (data != null) {
      if (data.isEmpty()) {
        showEmptyState(true);
      } else {
        showEmptyState(false);
        getItems().addAll(data);
        getAdapter().setItems(getItems());
        // The base item list and the adapter's listing list both get the same items.
        adapter.setListings(getItems());
      }
    }

    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onLoaderReset(Loader<List<Listing>> loader) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(JobTag event) {
    loadSaved();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(JobBenefit event) {
    resetSearch();
  }

  public static SavedJobsFragment newInstance() {
    return new SavedJobsFragment();
  }

  private void loadSaved() {
    // initLoader reuses loader 3 if it exists, and forceLoad starts a new load on every call, so
    // each call rereads saved listings.
    LoaderManager.getInstance(this).initLoader(3, null, this).forceLoad();
  }

  @Override
  public Loader<List<Listing>> onCreateLoader(int id, Bundle args) {
    return new SavedListingsLoader(getActivity());
  }

  @Override
  public void onRefresh() {
    // The spinner started by resetSearch is stopped in onLoadFinished.
    resetSearch();
  }

  @Override
  public ItemListAdapter<Listing> createAdapter() {
    adapter = new ListingAdapter(getContext(), getActivity(), this);
    return adapter;
  }


  @Override
  public ItemListAdapter<Listing> getAdapter() {
    return adapter;
  }

  @Override
  public void onHeaderAction(String industry) {
    // Forwards the header's industry to other subscribers as an IndustryHolder event.
    EventBus.getDefault().post(new IndustryHolder(industry));
  }

}
