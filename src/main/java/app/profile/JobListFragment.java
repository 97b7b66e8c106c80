/*
 * Shows job listings in a RecyclerView, switching between a loading view, the results and an empty
 * view, and sends clicks on the activity's search field to the filter screen. onCreate injects
 * jobStore, onCreateView binds the views and starts in the loading state, and onViewCreated
 * installs the adapter. After that, callers drive showLoading, showListings and showEmptyState.
 * The fragment is registered with EventBus only between onResume and onPause. A header action
 * posts an IndustryHolder when jobStore has filters, and otherwise opens a login prompt dialog.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.ui.FilterJobsActivity;
import africa.roam.jobs.ui.view.NoResultsView;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.JobsState;
import app.hosts.FilterHost;
import app.hosts.TitleHost;
import app.jobs.events.IndustryHolder;
import app.listings.adapters.ItemListAdapter;
import app.listings.adapters.ListingWithAdsAdapter;

import com.jobberman.R;

import java.util.List;

/**
 * Configures and displays the Job List screen.
 */
public class JobListFragment extends FilterableListFragment<Listing> implements
    ListingWithAdsAdapter.OnHeaderActionListener {
  /**
   * Package-private so JobListFragmentInjector can assign it. It is read in onResume,
   * onHeaderAction and setEmptyStateVisible, so it must be set before those run.
   */
  JobsState jobStore;
  protected RecyclerView resultsList;
  private EditText searchField;
  private LinearLayout progressLayout;
  private ProgressBar progressBar;
  private NoResultsView noResultsView;
  private ListingWithAdsAdapter adapter;
  private Drawable backgroundDrawable;

  /**
   * The null check covers calls made before onCreateView has bound resultsList.
   */
  private void setResultsVisible(Boolean visibility) {
    if (resultsList != null) {
      resultsList.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((JobsApplication) getActivity().getApplication()).getComponent().injectJobList(this);
    // Injection runs before super.onCreate, so jobStore is already set by the time any later
    // lifecycle step reads it.
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_job_find, container, false);
    resultsList = view.findViewById(R.id.fragment_job_find_recyclerview);
    progressLayout = view.findViewById(R.id.fragment_job_find_progress_linear_view);
    noResultsView = view.findViewById(R.id.fragment_job_find_empty);
    // searchField is looked up through requireActivity(), not inside the inflated view.
    searchField = requireActivity().findViewById(R.id.text_search);

    // The search field belongs to the activity and outlives this view, so onDestroyView removes
    // this watcher to keep it from piling up across view recreations.
    searchField.addTextChangedListener(this);
    progressBar = view.findViewById(R.id.fragment_job_find_progress);
    // Starts in the loading state. setProgressVisible(true) already hides the results, and the
    // next call hides them again.
    setProgressVisible(true);
    setResultsVisible(false);
    return view;
  }

  @Override
  public void onDestroyView() {
    if (searchField != null) {
      searchField.removeTextChangedListener(this);
    }
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registering here pairs with the unregister in onPause, so events reach this fragment only
    // while it is resumed.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);

    if (getActivity() instanceof TitleHost) {
      ((TitleHost) getActivity()).setTitle(R.string.find_a_job);
    }

    // The click listener is attached only when none is present, so repeated onResume calls keep
    // the first one.
    if (!searchField.hasOnClickListeners()) {
      searchField.setOnClickListener(this::onSearchFieldClicked);
    }
    // With focus turned off, a tap fires the click listener and opens FilterJobsActivity, and no
    // text is typed into the field here.
    searchField.setFocusable(false);

    // Clearing only non-empty text avoids firing the text watcher for no change.
    if (!TextUtils.isEmpty(searchField.getText())) {
      searchField.setText("");
    }

    if (jobStore.hasFilters() && getActivity() instanceof FilterHost) {
      ((FilterHost) getActivity()).syncFilters();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // backgroundDrawable is read only here and in createAdapter, so setBackgroundDrawable has to
    // be called before this point to reach the adapter.
    adapter = new ListingWithAdsAdapter(getActivity(), getActivity(), getBackgroundDrawable(),
        false, false, this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
        RecyclerView.VERTICAL, false);
    resultsList.setLayoutManager(linearLayoutManager);
    resultsList.setAdapter(adapter);
  }

  @Override
  public ItemListAdapter<Listing> createAdapter() {
    adapter = new ListingWithAdsAdapter(getActivity(), getActivity(), getBackgroundDrawable(),
        false, false, this);

    return adapter;
  }

  public void showEmptyState() {
    setEmptyStateVisible(true);
    setProgressVisible(false);
  }

  /**
   * The same list goes both to the adapter and to the base class's setItems. An empty list shows
   * the empty view, which also resets jobStore.
   */
  public void showListings(List<Listing> listings) {
    setProgressVisible(false);
    adapter.setListings(listings);
    setItems(listings);
    setEmptyStateVisible(listings.isEmpty());
  }

  public void showLoading() {
    setEmptyStateVisible(false);
    setProgressVisible(true);
  }

  @Override
  public void onHeaderAction(String url) {
    if (jobStore.hasFilters()) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new IndustryHolder(url));
    } else {
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      // If a fragment tagged "dialog" already exists, the method returns and the transaction it
      // began is never committed, so at most one prompt is shown. Otherwise the dialog's
      // transaction joins the back stack, so Back removes it.
      Fragment prev = getChildFragmentManager().findFragmentByTag("dialog");
      if (null != prev) {
        return;
      }
      ft.addToBackStack(null);
      LoginPromptDialogFragment.newInstance().show(ft, "dialog");
    }
  }

  public void setEmptyStateVisible(boolean visibility) {
    noResultsView.setVisibility((visibility ? View.VISIBLE : View.GONE));

    // Showing the empty state also calls jobStore.resetState(), both from showEmptyState and from
    // showListings with an empty list.
    if (visibility) {
      jobStore.resetState();
    }
  }

  /**
   * The results list is always set to the opposite of the progress state. The progressBar check
   * stands in for progressLayout, because both are bound together in onCreateView.
   */
  public void setProgressVisible(boolean progressVisibility) {
    if (progressBar != null) {
      progressLayout.setVisibility((progressVisibility ? View.VISIBLE : View.GONE));
    }
    setResultsVisible(!progressVisibility);
  }

  private void onSearchFieldClicked(View view) {
    openFilters();
  }

  private void openFilters() {
    Intent intent = new Intent(getContext(), FilterJobsActivity.class);
    startActivity(intent);
  }

  @Override
  public ItemListAdapter<Listing> getAdapter() {
    return adapter;
  }

  /**
   * Stays null until setBackgroundDrawable is called.
   */
  public Drawable getBackgroundDrawable() {
    return backgroundDrawable;
  }

  public void setBackgroundDrawable(Drawable backgroundDrawable) {
    this.backgroundDrawable = backgroundDrawable;
  }
}
