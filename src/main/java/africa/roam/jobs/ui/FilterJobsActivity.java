/*
 * Screen for searching job listings by free text and by picker-based filters for location,
 * industry, function, work type and an optional expat/repat filter. Typed text and picker choices
 * both go through submitSearch, which merges them with the repository's saved filters and posts
 * the result as a sticky AttributeMap event. Results, failures and next pages come back as
 * EventBus events, handled on the main thread while the activity is between onResume and onPause.
 * The loadRequested flag and pageNumber counter, shared by onLoadMore and the page event handlers,
 * keep at most one next-page request outstanding.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.ExpatRepatType;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.binding.JobFiltersBinding;
import app.helpers.DialogHelper;
import app.helpers.FilterType;
import app.jobs.events.AttributeMap;
import app.jobs.events.IndustryHolder;
import app.jobs.events.InternshipEntry;
import app.jobs.events.ReferenceLetter;
import app.jobs.events.Volunteering;
import app.jobs.events.WebsiteLink;
import app.jobs.events.WorkHistory;
import app.listings.adapters.ListingWithAdsAdapter;
import app.listings.adapters.PreviousSearchesAdapter;
import app.listings.decoration.ResultsDecoration;
import app.profile.ChoiceDialogFragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FilterJobsActivity extends BaseActivity implements ChoiceDialogFragment.OnChoiceListener,
    PreviousSearchesAdapter.SearchListener, ResultsDecoration.PageListener {
  private ResultsDecoration resultsDecoration;

  private PreviousSearchesAdapter selectedAdapter;

  private ListingWithAdsAdapter resultsAdapter;

  /**
   * Working copy of the query parameters; applySearchQuery replaces it with a fresh copy of the
   * repository filters on each search, and picker choices then edit that copy.
   */
  private HashMap<String, String> filterParams  = new HashMap<>();

  /**
   * Picker choices keyed by filter code, such as "industry" mapped to the chosen id; a non-empty
   * map lets submitSearch run with no typed text.
   */
  private final HashMap<String, Integer> selectedIds  = new HashMap<>();

  private JobFiltersBinding binding;

  /**
   * True from the moment onLoadMore posts a request until an InternshipEntry or WorkHistory event
   * clears it, so repeated scroll callbacks post only one request.
   */
  private boolean loadRequested = false;

  /**
   * Starts at 1, is set to 0 by resetPaging and goes up by one per InternshipEntry event, so after
   * a fresh result and one more page it reads 1.
   */
  private int pageNumber = 1;

  @Inject JobsState filterRepository;
  @Inject AnalyticsTracker analytics;

  @Override void trackScreen() {
    analytics.trackScreen(getClass().getSimpleName());
  }


  @Override public int getPageNumber() {
    return pageNumber;
  }

  private void setProgressVisible(boolean visible) {
    binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(InternshipEntry internKey) {
    // Clearing the flag lets onLoadMore ask for the next page again.
    loadRequested = false;
    // The adapter gets the repository's saved listings rather than only the new page.
    resultsAdapter.setListings(filterRepository.getSavedListings());
    pageNumber++;
  }


  @Override public void onResume() {
    super.onResume();
    // Registration here and unregistration in onPause mean ordinary events posted while the screen
    // is paused are not delivered to it.
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Volunteering feature) {
    setProgressVisible(false);
    Toast.makeText(this, getString(R.string.error_with_listings), Toast.LENGTH_LONG).show();
  }

  /**
   * Being sticky, a WorkHistory event posted while paused still arrives on the next registration;
   * removing it stops it being delivered again on later resumes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(WorkHistory pageFailed) {
    // The next page failed: clearing the flag lets onLoadMore ask for it again.
    EventBus.getDefault().removeStickyEvent(pageFailed);
    loadRequested = false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ReferenceLetter result) {
    setProgressVisible(false);
    resetPaging();
    resultsAdapter.setListings(filterRepository.getRecentListings());
    // getPopularListings returns the same stored listings as getRecentListings.
    showEmptyState(filterRepository.getPopularListings().isEmpty());
  }

  /**
   * Shows either the empty view or the list, never both, and resets repository state when there is
   * nothing to show.
   */
  private void showEmptyState(boolean empty) {
    binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    binding.resultRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    if (empty) filterRepository.resetState();
  }

  /**
   * Called for each fresh result so paging restarts from the first page and the scroll listener's
   * own paging state is cleared too.
   */
  private void resetPaging() {
    resultsDecoration.reset();
    filterRepository.clearSession();
    pageNumber = 0;
  }

  @Override public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((JobsApplication) getApplication()).getComponent().injectFilterJobs(this);
    binding = JobFiltersBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.searchToolbar.setNavigationOnClickListener(this::onBackClicked);
    setupSearchInput();
    // Runs before setupResultsList and creates selectedAdapter, which setClearButtonVisible checks
    // before reading its item count.
    setupSelectedList();
    setupFilterButtons();
    setupResultsList();
  }

  private void onBackClicked(final View view) {
    onBackPressed();
  }

  private void setupResultsList() {
    resultsAdapter = new ListingWithAdsAdapter(this, this, null, false, true,
        this::onSuggestionPicked);
    resultsAdapter.setListings(filterRepository.getRecentListings());
    binding.resultRecyclerView.setAdapter(resultsAdapter);
    resultsDecoration = new ResultsDecoration(this);
    // The decoration is a scroll listener that takes this activity as its page listener, which is
    // how onLoadMore and getPageNumber get called.
    binding.resultRecyclerView.addOnScrollListener(resultsDecoration);
  }

  private void onSuggestionPicked(String filter) {
    // With no saved filters the user gets a dialog instead of the IndustryHolder event.
    if (!filterRepository.hasFilters()) {
      DialogHelper.showDialogOnce(this);
    } else {
      EventBus.getDefault().post(new IndustryHolder(filter));
    }
  }

  private void setupFilterButtons() {
    binding.jobLocationText.setOnClickListener(this::onLocationClicked);
    binding.jobIndustryText.setOnClickListener(this::onIndustryClicked);
    binding.jobWorkTypeText.setOnClickListener(this::onWorkTypeClicked);
    binding.jobFunctionText.setOnClickListener(this::onFunctionClicked);

    // The expat/repat button appears only for default country "mm" with at least one type loaded;
    // otherwise it stays hidden and has no click listener.
    Map<Integer, ExpatRepatType> repatTypes = filterRepository.getExpatRepatTypes();
    if (filterRepository.getDefaultCountry().equals("mm")
        && repatTypes != null
        && repatTypes.size() >= 1) {
      binding.expatRepatText.setVisibility(View.VISIBLE);
      binding.expatRepatText.setOnClickListener(this::onExpatRepatClicked);
    } else {
      binding.expatRepatText.setVisibility(View.GONE);
    }
  }

  private void onFunctionClicked(View view) {
    openFilterPicker(6, "job_function");
  }

  private void onWorkTypeClicked(View view) {
    openFilterPicker(4, "work_type");
  }

  private void onIndustryClicked(View view) {
    openFilterPicker(15, "industry");
  }

  private void onLocationClicked(View view) {
    openFilterPicker(0, "location");
  }

  private void onExpatRepatClicked(View view) {
    openFilterPicker(23, "expat_repat");
  }

  /**
   * The stored count for the filter code is passed to the dialog as its default key, or "-1" when
   * none is stored; for example a saved industry count of 12 opens the picker with "12".
   */
  private void openFilterPicker(final int type, final String filter) {
    String choiceKeyString;
    if (filterRepository.getCounts().get(filter) != null) {
      choiceKeyString = String.valueOf(filterRepository.getCounts().get(filter));
    } else {
      choiceKeyString = String.valueOf(-1);
    }
    ChoiceDialogFragment.showChoiceDialogWithDefault(getSupportFragmentManager(), type,
        choiceKeyString, 0, "", this);
  }

  private void setupSelectedList() {
    selectedAdapter = new PreviousSearchesAdapter(this);
    binding.previousSearchRecyclerView.setAdapter(selectedAdapter);
    // Past searches are kept in the repository and shown only when at least one exists.
    List<String> selections = filterRepository.getCountryNames();
    if (selections != null && selections.size() > 0) {
      selectedAdapter.setSearches(selections);
    }
    // Passing true shows the recent-search list, with its slide animation, only when the adapter
    // now has items.
    setClearButtonVisible(true);
  }

  @Override public void onSearchSelected(final String search) {
    binding.searchEditText.setText(search);
    dismissSearch();
    submitSearch();
  }

  private void setupSearchInput() {
    binding.searchEditText.requestFocus();
    binding.searchEditText.setOnFocusChangeListener(this::onSearchFocusChanged);
    binding.clearSearchButton.setOnClickListener(this::onClearSearchClicked);
    // Debounces typing: the search runs once input has paused.
    binding.searchEditText.addTextChangedListener(new TextWatcher() {
      final long delayMillis = 1000;
      long lastChangeTime = 0;
      final Handler handler = new Handler();
      private final Runnable searchRunnable = this::runSearch;

      private void runSearch() {
        // With a 1000 ms delay the threshold is lastChangeTime plus 500, so a runnable that fires
        // on schedule, about 1000 ms after the last change, passes this check.
        if (System.currentTimeMillis() > (lastChangeTime + delayMillis - 500)) {
          submitSearch();
        }
      }

      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        handler.removeCallbacks(searchRunnable);
        if (charSequence.length() > 0) {
          binding.clearSearchButton.setVisibility(View.VISIBLE);
        } else {
          binding.clearSearchButton.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable editable) {
        lastChangeTime = System.currentTimeMillis();
        handler.postDelayed(searchRunnable, delayMillis);
        // The recent-search list is shown again only once the field is empty.
        setClearButtonVisible(editable.length() <= 0);
      }
    });
    binding.searchEditText.setOnEditorActionListener(this::onSearchEditorAction);
  }

  private void submitSearch() {
    // Input of only spaces trims to empty, so with no picker choices it hides the listings instead
    // of searching.
    String query = binding.searchEditText.getText().toString().trim();
    if (!TextUtils.isEmpty(query) || (selectedIds != null && selectedIds.size() > 0)) {
      binding.listingsLayout.setVisibility(View.VISIBLE);
      applySearchQuery(query);
      saveRecentSearch(query);
    } else {
      binding.listingsLayout.setVisibility(View.GONE);
    }
  }

  private void saveRecentSearch(String search) {
    List<String> searches = filterRepository.getCountryNames();
    // Matching is exact and case-sensitive, so "Java" and "java" are both stored; empty queries
    // are not stored.
    if (!TextUtils.isEmpty(search) && !listContains(searches, search)) {
      searches.add(search);
      filterRepository.setSkills(searches);
      selectedAdapter.setSearches(searches);
    }
  }

  private boolean listContains(List<String> searches, String search) {
    for (String str : searches) {
      if (str.equals(search)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds the parameters from the repository's current filters, so picker choices saved earlier
   * travel with the typed query.
   */
  private void applySearchQuery(String query) {
    setProgressVisible(true);
    this.filterParams = new HashMap<>();
    this.filterParams.putAll(filterRepository.getFilters());

    // An empty query drops "q", so a search made only from picker choices carries no stale text.
    if (TextUtils.isEmpty(query)) {
      this.filterParams.remove("q");
    } else {
      this.filterParams.put("q", query);
    }

    this.filterParams.put("include", "advertiser,salary,work_type,location,categories");
    filterRepository.setFilters(this.filterParams);
    // Posting sticky keeps the latest parameters available to any subscriber that registers after
    // this post.
    EventBus.getDefault().postSticky(new AttributeMap(this.filterParams));
  }

  /**
   * Only the keyboard's search action is consumed; returning false for other actions leaves them
   * to the default handling.
   */
  private boolean onSearchEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if (i == EditorInfo.IME_ACTION_SEARCH) {
      dismissSearch();
      if (!TextUtils.isEmpty(binding.searchEditText.getText().toString())) {
        submitSearch();
      }
      return true;
    } else {
      return false;
    }
  }

  private void onSearchFocusChanged(View view, boolean hasFocus) {
    String query = ((EditText) view).getText().toString();
    boolean textempty = TextUtils.isEmpty(query);
    setClearButtonVisible(hasFocus && textempty);
  }

  @Override public void onBackPressed() {
    // On API 21 and later, finishAfterTransition lets any exit transition run before the activity
    // closes.
    if (Build.VERSION.SDK_INT >= 21) {
      finishAfterTransition();
    } else {
      super.onBackPressed();
    }
  }

  private void onClearSearchClicked(View view) {
    binding.searchEditText.setText(null);
  }

  private void dismissSearch() {
    hideKeyboard();
    if (binding.searchEditText.hasFocus()) binding.searchEditText.clearFocus();
  }

  /**
   * Despite its name this toggles the recent-search list; a request to show it while it is already
   * visible returns early so the slide animation is not restarted.
   */
  private void setClearButtonVisible(boolean visible) {
    if (visible && binding.recentSearchLayout.getVisibility() == View.VISIBLE) return;
    if (selectedAdapter != null && selectedAdapter.getItemCount() >= 1) {
      binding.recentSearchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
      if (visible) {
        Animation slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        binding.recentSearchLayout.startAnimation(slideUpAnim);
      }
    } else {
      binding.recentSearchLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Type codes map to a filter code, its label view and its FilterType; an unknown type leaves all
   * three null, so nothing changes but the search still resubmits.
   */
  @Override public void onChoiceSelected(int type, String key, String value, int block,
                                         String kwh_value) {
    TextView text = null;
    String code = null;
    FilterType filterType = null;
    // Picker type codes: 0 location, 15 industry, 6 function, 4 work type, 23 expat/repat
    switch (type) {
      case 0:
        code = "location";
        text = binding.jobLocationText;
        filterType = FilterType.LOCATION_ENUM;
        break;
      case 15:
        code = "industry";
        text = binding.jobIndustryText;
        filterType = FilterType.INDUSTRY_ENUM;
        break;
      case 6:
        code = "job_function";
        text = binding.jobFunctionText;
        filterType = FilterType.FUNCTION_ENUM;
        break;
      case 4:
        code = "work_type";
        text = binding.jobWorkTypeText;
        filterType = FilterType.WORK_TYPE_ENUM;
        break;
      case 23:
        code = "expat_repat";
        text = binding.expatRepatText;
        filterType = FilterType.EXPAT_REPAT_ENUM;
        break;
    }

    if (text != null && code != null && filterType != null) {
      // The key must be a decimal integer string, since Integer.parseInt throws
      // NumberFormatException otherwise; "-1" means the filter was cleared.
      int selectedKey = Integer.parseInt(key);

      // Clearing empties the label and removes the code from both maps before saving them, so the
      // next search no longer sends that filter.
      if (selectedKey == -1) {
        text.setText(null);
        filterParams.remove(code);
        selectedIds.remove(code);
        filterRepository.setFilters(filterParams);
        filterRepository.setCounts(selectedIds);
      } else {
        selectedIds.put(code, Integer.parseInt(key));
        applySelectedFilter(value, filterType, code, selectedKey, text);
      }
    }
    // Every choice, whether set or cleared, hides the keyboard and reruns the search with the
    // current text.
    dismissSearch();
    submitSearch();
  }

  private void applySelectedFilter(String value, FilterType filterType, String code,
                                   int selectedKey, TextView text) {
    // The value stored under the filter code is whatever getPageKey returns for that type after
    // the two page calls, not the raw selected key or the label text.
    filterRepository.getListingsPage(filterType, selectedKey);
    filterRepository.saveListingsPage(filterType, selectedKey);
    text.setText(value);
    filterParams.put(code, filterRepository.getPageKey(filterType));
    filterRepository.setFilters(filterParams);
    filterRepository.setCounts(selectedIds);
  }

  /**
   * A next page is requested only when the repository has a non-blank sort order and no earlier
   * request is still outstanding.
   */
  @Override public void onLoadMore() {
    final String sortKey = filterRepository.getSortOrder();
    if (sortKey != null && !TextUtils.isEmpty(sortKey.trim()) && !loadRequested) {
      EventBus.getDefault().post(new WebsiteLink());
      loadRequested = true;
    }
  }
}
