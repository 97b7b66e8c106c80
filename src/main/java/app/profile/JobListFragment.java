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
  JobsState jobStore;
  protected RecyclerView resultsList;
  private EditText searchField;
  private LinearLayout progressLayout;
  private ProgressBar progressBar;
  private NoResultsView noResultsView;
  private ListingWithAdsAdapter adapter;
  private Drawable backgroundDrawable;

  /**
   * Does nothing when resultsList is still null. A null Boolean argument would throw on unboxing.
   */
  private void setResultsVisible(Boolean visibility) {
    if (resultsList != null) {
      resultsList.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void B1(Bundle savedInstanceState) {
    ((JobsApplication) t0().getApplication()).getComponent().inject(this);
    super.B1(savedInstanceState);
  }

  @Override
  public View F1(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_job_find, container, false);
    resultsList = view.findViewById(R.id.fragment_job_find_recyclerview);
    progressLayout = view.findViewById(R.id.fragment_job_find_progress_linear_view);
    noResultsView = view.findViewById(R.id.fragment_job_find_empty);
    // searchField is looked up through C2(), not inside the inflated view.
    searchField = C2().findViewById(R.id.text_search);

    searchField.addTextChangedListener(this);
    progressBar = view.findViewById(R.id.fragment_job_find_progress);
    // The view starts in the loading state, with progress shown and results hidden, until
    // showListings or showEmptyState runs.
    setProgressVisible(true);
    setResultsVisible(false);
    return view;
  }

  @Override
  public void R1() {
    super.R1();
    gf.c_2.c().t(this);
  }

  @Override
  public void W1() {
    super.W1();
    gf.c_2.c().q(this);

    if (t0() instanceof TitleHost) {
      ((TitleHost) t0()).setTitle(R.string.find_a_job);
    }

    // The click listener is attached only when none is present, so repeated W1 calls keep the
    // first one.
    if (!searchField.hasOnClickListeners()) {
      searchField.setOnClickListener(this::onSearchFieldClicked);
    }
    // Because the field is not focusable, a tap goes to the click listener and opens the filters
    // instead of letting the user type.
    searchField.setFocusable(false);

    // The check skips a needless setText and the text-change callback it would fire on this
    // fragment.
    if (!TextUtils.isEmpty(searchField.getText())) {
      searchField.setText("");
    }

    if (jobStore.hasFilters() && t0() instanceof FilterHost) {
      ((FilterHost) t0()).onFilterReady();
    }
  }

  @Override
  public void a2(View view, Bundle savedInstanceState) {
    super.a2(view, savedInstanceState);

    // This replaces any adapter that createAdapter stored in the same field.
    adapter = new ListingWithAdsAdapter(t0(), t0(), getBackgroundDrawable(),
        false, false, this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(t0(),
        RecyclerView.VERTICAL, false);
    resultsList.setLayoutManager(linearLayoutManager);
    resultsList.setAdapter(adapter);
  }

  @Override
  public ItemListAdapter<Listing> createAdapter() {
    adapter = new ListingWithAdsAdapter(t0(), t0(), getBackgroundDrawable(),
        false, false, this);

    return adapter;
  }

  public void showEmptyState() {
    setEmptyStateVisible(true);
    setProgressVisible(false);
  }

  public void showListings(List<Listing> listings) {
    setProgressVisible(false);
    // setItems and the empty-state check read jobStore.getFeaturedListings(), not the listings
    // argument.
    adapter.setListings(listings);
    setItems(jobStore.getFeaturedListings());
    setEmptyStateVisible(jobStore.getFeaturedListings().isEmpty());
  }

  public void showLoading() {
    setEmptyStateVisible(false);
    setProgressVisible(true);
  }

  @Override
  public void onHeaderAction(String url) {
    // With filters set, the url is wrapped in IndustryHolder. Without filters, a login prompt is
    // shown under the tag "dialog".
    if (jobStore.hasFilters()) {
      gf.c_2.c().l(new IndustryHolder(url));
    } else {
      FragmentTransaction ft = z0().m();
      Fragment prev = z0().i0("dialog");
      // An existing fragment tagged "dialog" means no second prompt is shown.
      if (null != prev) {
        return;
      }
      ft.g(null);
      LoginPromptDialogFragment.newInstance().s3(ft, "dialog");
    }
  }

  public void setEmptyStateVisible(boolean visibility) {
    noResultsView.setVisibility((visibility ? View.VISIBLE : View.GONE));

    // Showing the empty state also resets jobStore. Hiding it does not.
    if (visibility) {
      jobStore.resetState();
    }
  }

  public void setProgressVisible(boolean progressVisibility) {
    if (progressBar != null) {
      progressLayout.setVisibility((progressVisibility ? View.VISIBLE : View.GONE));
    }
    // Results visibility is always the opposite of progress visibility.
    setResultsVisible(!progressVisibility);
  }

  private void onSearchFieldClicked(View view) {
    openFilters();
  }

  private void openFilters() {
    Intent intent = new Intent(A0(), FilterJobsActivity.class);
    Y2(intent);
  }

  @Override
  public ItemListAdapter<Listing> getAdapter() {
    return adapter;
  }

  public Drawable getBackgroundDrawable() {
    return backgroundDrawable;
  }

  public void setBackgroundDrawable(Drawable backgroundDrawable) {
    this.backgroundDrawable = backgroundDrawable;
  }
}
