/*
 * Declares the app-wide state shared by the API layer: the listing cache with its pages, lookups
 * and counts, search text, sort order and filters, reference tables such as locations, categories
 * and salaries, the signed-in user's identity and tokens, saved listings, job alerts and
 * assessment jobs. ProfileApiManager reads getAuthToken for every request it sends and getBaseUrl
 * as its service base. It also passes getDefaultCountry into getCountryName when it builds a
 * Google credential request, so an implementation must have these values ready before profile
 * calls run.
 */
package app.api2;

import africa.roam.jobs.model.AssessmentJobs;
import africa.roam.jobs.model.Category;
import africa.roam.jobs.model.ExpatRepatType;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.Location;
import africa.roam.jobs.model.Salary;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.WorkType;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.listings.ListingLookupApiResponse;

import app.helpers.FileInfo;
import app.helpers.FilterType;

import java.util.List;
import java.util.Map;

public interface JobsState {
  boolean isRefreshing();

  boolean isSignedIn();

  boolean isSearching();

  void refreshListings();

  boolean hasListings();

  void clearListings();

  List<Listing> getListings();

  List<Listing> getRecentListings();

  List<Listing> getLatestListings();

  List<Listing> getPopularListings();

  List<Listing> getFeaturedListings();

  void saveListings(List<Listing> listings);

  void appendListingLookup(ListingLookupApiResponse response);

  void addListing(Listing listing);

  void addListings(List<Listing> listings);

  void setListingLookup(ListingLookupApiResponse response);

  void replaceListingLookup(ListingLookupApiResponse response);

  void mergeListingLookup(ListingLookupApiResponse response);

  void updateListingLookup(ListingLookupApiResponse response);

  String[] getSortOptions();

  String getBaseUrl();

  String getSortOrder();

  void setSortBy(String sortBy);

  Map<String, String> getSelectedFilters();

  void setFilters(Map<String, String> filters);

  Map<String, String> getFilters();

  boolean hasFilters();

  void clearFilters();

  int getCount();

  int getTotalCount();

  /**
   * These tables are keyed by an Integer, not by name, so a caller needs the integer key to find
   * an entry.
   */
  Map<Integer, Location> getLocations();

  Map<Integer, Category> getCategories();

  Map<Integer, ExpatRepatType> getExpatRepatTypes();

  Map<Integer, WorkType> getWorkTypes();

  Salary getSalary(int index);

  String getCurrency();

  Map<String, Integer> getCounts();

  void setCounts(Map<String, Integer> countsMap);

  Map<String, String> getDefaultFilters();

  String getCurrentPassword();

  String getName();

  void setCurrentPassword(String password);

  String getFullName();

  String getUserId();

  void setEmail(String email);

  String getLocale();

  String getEmail();

  String getPhone();

  String getAuthToken();

  String getToken();

  /**
   * ProfileApiManager calls getAuthToken inside each request method rather than keeping a copy, so
   * a token set here applies to every later profile request.
   */
  void setAuthToken(String token);

  /**
   * Stores the user together with the auth token and contact details in one call, in the order
   * user, auth token, email, phone, username.
   */
  void saveUser(User user, String authToken, String email, String phone, String username);

  boolean isSaved(String listingId);

  List<Listing> getSavedListings();

  void setSavedListings(List<Listing> newListings);

  void saveListingsPage(FilterType filterType, int pageNum);

  /**
   * Returns Object, so callers cast the result themselves; pages are addressed by a FilterType and
   * a page number, the same pair saveListingsPage takes.
   */
  Object getListingsPage(FilterType filterType, int pageNum);

  Listing findListing(String uid);

  void saveSearch(String query, String location, String category, String type, int salary, String sortOrder);

  String getSearchQuery();

  String getPageKey(FilterType all);

  boolean isLastPage();

  Map<String, String> getExtraParams();

  String getLastSearch();

  void resetState();

  boolean isProfileAvailable(FileInfo info);

  boolean hasPendingUpdate();

  void clearCache();

  void setCountryCode(String countryCode);

  void setMediaResponse(OneAfricaMediaApiResponse mediaResponse);

  void saveMedia(OneAfricaMediaApiResponse mediaResponse);

  String getCurrentUsername();

  String getCountryName(String countryCode);

  List<String> getCountryNames();

  void clearSession();

  void clear2();

  void removeJobAlert(JobAlert jobAlert);

  void updateJobAlert(JobAlert jobAlert);

  JobAlert getJobAlert(Long id);

  void clearAlerts();

  List<JobAlert> getJobAlerts();

  void setNotificationsEnabled(boolean b);

  void setAssessmentJobs(List<AssessmentJobs> assessmentJobs);

  List<AssessmentJobs> getAssessmentJobs();

  void setJobAlerts(List<JobAlert> jobAlerts);

  void saveListingLookup(ListingLookupApiResponse bmLookups);

  void cacheListingLookup(ListingLookupApiResponse response);

  void setSearchKeyword(String searchTextView);

  void setSkills(List<String> skills);

  String getDefaultCountry();

  String getLocationName(String city);
}
