/*
 * Keeps the app's job state in memory and persists part of it: listings are held by id in three
 * insertion-ordered maps; the lookup tables (locations, categories, work types, salaries,
 * industries, expat/repat types) are held by numeric id; job alerts and applied ids go to JSON
 * files through the inherited readList/writeList/readObject/writeObject; user and session values
 * go to SharedPreferences. Incoming listings pass through fillListings or addListing, which keep
 * only status 1, set the applied flag from the applied ids and track the largest numeric id.
 * Remote config decides which domains are offered and which resume MIME types are accepted, and
 * its fetch callbacks rebuild that data. Many interface methods read or write preference keys that
 * differ from what their names suggest, so the key each one touches, noted below, is the guide to
 * its effect.
 */
package app.api2;

import africa.roam.jobs.model.AssessmentJobs;
import africa.roam.jobs.model.Category;
import africa.roam.jobs.model.DomainLookup;
import africa.roam.jobs.model.ExpatRepatType;
import africa.roam.jobs.model.Industry;
import africa.roam.jobs.model.IndustryList;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.Location;
import africa.roam.jobs.model.Salary;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.WorkType;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.listings.ListingLookupApiResponse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.analytics.Analytics;
import app.helpers.CountryUtils;
import app.helpers.FileInfo;
import app.helpers.FilterType;
import app.helpers.Logger;
import app.helpers.SubscriptionStatus;
import app.storage.JsonStore;
import app.listings.ListingType;

import com.google.gson.Gson;
import com.jobberman.R;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

public class DataManagerImpl extends JsonStore implements JobsState {

    /**
     * Main listing map. findListing, addListing, saveListings and the listing getters use it. It
     * keeps first-insertion order, so re-putting an existing id keeps that listing's position.
     */
    private final Map<String, Listing> allListings = new LinkedHashMap<>();
    /**
     * Filled only by setSavedListings, read by getFeaturedListings, and emptied by refreshListings
     * together with the main map.
     */
    private final Map<String, Listing> pagedListings = new LinkedHashMap<>();
    /**
     * Filled by addListings and read by getListings; refreshListings leaves it alone.
     */
    private final Map<String, Listing> cachedListings = new LinkedHashMap<>();

    private final SharedPreferences prefs;
    private final Analytics settings;

    private final int pageSize = 3;
    /**
     * These lists are separate from the maps. Some getters fill them from the main map, and the
     * clear methods replace them with new lists.
     */
    private ArrayList<Listing> featuredListings = new ArrayList();
    private ArrayList<Listing> searchListings = new ArrayList();
    private ArrayList<Listing> browseListings = new ArrayList();
    private List<AssessmentJobs> assessmentJobs = new ArrayList();

    private Context appContext;
    private final RemoteConfig remoteConfig;
    private String locationSlug;
    private String workTypeSlug;
    private String industrySlug;
    private String functionSlug;
    private String expatRepatSlug;

    /**
     * The lookup maps stay null until initLookups runs with a context. The make*Map methods refill
     * them in place, so maps already handed out through the getters show the new contents.
     */
    private Map<Integer, Location> locations;
    private Map<Integer,Category> categories;
    private Map<Integer, WorkType> workTypes;
    private Map<Integer, Salary> salaries;
    private Map<Integer, Industry> industries;
    private Map<Integer, ExpatRepatType> expatRepatTypes;
    /**
     * Ids of listings applied to, mirrored to applySuccess.json. Before a listing is stored, its
     * applied flag is set by checking membership in this list.
     */
    private List<String> appliedIds;

    private Map<Long, JobAlert> jobAlerts;
    private Map<String, Integer> facetCounts;

    /**
     * nextPageLink is written by saveMedia and nextPage by setMediaResponse. Each becomes an empty
     * string when the response has no next link.
     */
    private String nextPageLink;
    private String nextPage;
    /**
     * Returned by hasListings and set by setNotificationsEnabled.
     */
    private boolean ready = true;
    private String lastQuery;
    private String searchQuery;
    private HashMap<String, String> domainCountries;
    /**
     * Read from "nextFakeID"; it is -1 when that key was never stored.
     */
    private int nextFakeId;
    /**
     * Largest numeric listing id seen since fillListings last reset it to 0. clearCache persists
     * it under "maxListingId".
     */
    private long maxListingId;
    /**
     * Built by splitting the remote config value on ", " exactly. isProfileAvailable checks
     * membership in it.
     */
    private List<String> resumeMimeTypes;
    /**
     * Comes from the pagination total of the last media response.
     */
    private int totalCount = 0;
    private Map<String, String> filters;

    public DataManagerImpl(Context applicationContext, SharedPreferences preferences,
                           final RemoteConfig remoteConfig, Analytics settings) {
        // The context must be set before anything else, because every loader below returns early
        // or does nothing without it.
        appContext = applicationContext;
        // Runs before prefs is assigned. This works only because lookup loading uses files and
        // resources, not preferences.
        initLookups();
        // Loads jobAlerts.json into memory now, so later alert calls find the map already filled.
        getJobAlertMap();
        this.prefs = preferences;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        // Has to come after prefs is assigned, because it reads a preference.
        loadNextFakeId();
        CountryUtils.getDomainLookups(appContext);
        registerRemoteConfig();
        // Called right away so domainCountries and resumeMimeTypes are set without waiting for the
        // remote fetch callbacks, which call it again.
        loadDomainConfig();
        // Replaces appliedIds with the saved list, so listings loaded after this point are marked
        // as applied correctly.
        loadApplySuccess();
    }

    /**
     * Empties the in-memory map and writes the empty list to jobAlerts.json. The map stays
     * non-null, so it is not reloaded from disk afterwards.
     */
    private void clearJobAlerts()
    {
        getJobAlertMap().clear();
        saveJobAlerts();
    }

    private void clearApplySuccess()
    {
        getAppliedIds().clear();
        saveApplySuccess();
    }

    /**
     * Copies the keys first, because removing entries while iterating the live key set would throw
     * ConcurrentModificationException. Nothing is saved here; setJobAlerts saves after refilling.
     */
    private void removeAllJobAlerts()
    {
        List<Long> keys = new ArrayList(getJobAlertMap().keySet());
        for (int i = 0, size = keys.size(); i < size; i++)
        {
            getJobAlertMap().remove(keys.get(i));
        }
    }

    /**
     * Loads the alerts from disk on first use and returns the same map after that, so every caller
     * works on one shared instance.
     */
    private Map<Long, JobAlert> getJobAlertMap() {

        if (jobAlerts == null) {
            jobAlerts = loadJobAlerts();
        }
        if (jobAlerts == null) {
            jobAlerts = new HashMap<>();
        }
        return jobAlerts;
    }

    /**
     * Returns an empty map when there is no context. Alerts are keyed by id, so when two saved
     * alerts share an id, the later one in the file wins.
     */
    private HashMap<Long, JobAlert> loadJobAlerts()
    {
        HashMap<Long, JobAlert> map = new HashMap<>();
        if (appContext != null) {
            List<JobAlert> alerts = readList(appContext, "jobAlerts.json", new com.google.gson.reflect.TypeToken<ArrayList<JobAlert>>() {
            }.getType());
            map = new HashMap<>(alerts.size());
            for (int i = 0, size = alerts.size(); i < size; i++) {
                map.put(alerts.get(i).getId(), alerts.get(i));
            }
        }
        return map;
    }

    /**
     * Creates an empty list when loading produced nothing or there was no context, so callers
     * never get null.
     */
    private List<String> getAppliedIds() {

        if (appliedIds == null)
        {
            appliedIds = new ArrayList<>();
        }

        return appliedIds;
    }

    /**
     * Prefers the copy saved by saveListingLookup and falls back to the bundled raw resource.
     */
    private ListingLookupApiResponse loadLookups() {
        ListingLookupApiResponse lookup = readObject(appContext, "lookups.json", ListingLookupApiResponse.class);
        if (lookup == null) {
            // Fall back to the lookups bundled with the app
            InputStream inputStream = appContext.getResources().openRawResource(R.raw.lookups);
            // The delimiter "\\A" matches only at the start of the input, so next() returns the
            // whole stream as one token, which is the full JSON text.
            String content = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            Gson gson = new Gson();
            lookup = gson.fromJson(content, ListingLookupApiResponse.class);
        }
        return lookup;
    }

    /**
     * Rebuilds every lookup map when any of locations, categories or work types is still null.
     * Each map is allocated even when its section is missing from the response, so the getters
     * then return an empty map rather than null.
     */
    private void initLookups() {

        if (appContext == null) {
            return;
        }

        if (locations == null || categories == null || workTypes == null)
        {
            ListingLookupApiResponse lookup = loadLookups();

            if (lookup.data.locations != null){
                // The maps are sized from the item counts to avoid rehashing while the make*Map
                // calls fill them.
                locations = new HashMap<>(lookup.data.locations.getData().size());
            } else {
                locations = new HashMap<>();
            }

            if (lookup.data.categories != null){
                categories = new HashMap<>(lookup.data.categories.getData().size());
            } else {
                categories = new HashMap<>();
            }

            if (lookup.data.workTypes != null){
                workTypes = new HashMap<>(lookup.data.workTypes.getData().size());
            } else {
                workTypes = new HashMap<>();
            }

            if (lookup.data.salaries != null){
                salaries = new HashMap<>(lookup.data.salaries.getData().size());
            } else {
                salaries = new HashMap<>();
            }

            if (lookup.data.industries != null){
                industries = new HashMap<>(lookup.data.industries.getData().size());
            } else {
                industries = new HashMap<>();
            }

            if (lookup.data.expatRepatTypes != null){
                expatRepatTypes = new HashMap<>(lookup.data.expatRepatTypes.getData().size());
            } else {
                expatRepatTypes = new HashMap<>();
            }

            makeLocationMap(lookup, locations);
            makeCategoryMap(lookup, categories);
            makeWorkTypeMap(lookup, workTypes);
            makeSalariesMap(lookup, salaries);
            makeIndustriesMap(lookup, industries);
            makeExpatRepatMap(lookup, expatRepatTypes);
        }

    }

    /**
     * Does nothing without a context, leaving nextFakeId at 0.
     */
    private void loadNextFakeId() {
        if (appContext != null) {
            nextFakeId = prefs.getInt("nextFakeID", -1);
        }
    }

    /**
     * Fills myMap with categories keyed by id. Clearing first makes the call a replacement rather
     * than a merge, and when two items share an id the later one wins. When any input is null, the
     * map is left as it was and an error is logged. cacheListingLookup also uses this path.
     */
    private void makeCategoryMap(ListingLookupApiResponse resp, Map<Integer, Category> myMap) {
        if ((resp == null) || (resp.data == null)
                || (resp.data.categories == null) ||
                (myMap == null)) {
            Logger.log(Log.ERROR, "BMLogTag", "makeCategoryMap: api response was null");
            return;
        }
        int num = resp.data.categories.getData().size();
        myMap.clear();
        for (int i = 0; i < num; i++) {
            Category item = resp.data.categories.getData().get(i);
            myMap.put(item.id, item);
        }
    }

    /**
     * Uses the same clear-then-fill pattern for expat/repat types; appendListingLookup also
     * refreshes through it.
     */
    private void makeExpatRepatMap(ListingLookupApiResponse resp, Map<Integer, ExpatRepatType> myMap) {

        if ((resp == null) || (resp.data == null)
                || (resp.data.expatRepatTypes == null) ||
                (myMap == null)) {
            Logger.log(Log.ERROR, "BMLogTag", "makeExpatRepatMap: api response was null");
            return;
        }
        int num = resp.data.expatRepatTypes.getData().size();
        myMap.clear();
        for (int i = 0; i < num; i++) {
            ExpatRepatType item = resp.data.expatRepatTypes.getData().get(i);
            myMap.put(item.id, item);
        }
    }

    /**
     * Uses the same pattern for industries, which replaceListingLookup refreshes.
     * getSelectedFilters builds its options from this map.
     */
    private void makeIndustriesMap(ListingLookupApiResponse resp, Map<Integer, Industry> myMap) {

        if ((resp == null) || (resp.data == null)
                || (resp.data.industries == null) ||
                (myMap == null)) {
            Logger.log(Log.ERROR, "BMLogTag", "makeIndustriesMap: api response was null");
            return;
        }
        int num = resp.data.industries.getData().size();
        myMap.clear();
        for (int i = 0; i < num; i++) {
            Industry item = resp.data.industries.getData().get(i);
            myMap.put(item.id, item);
        }
    }

    /**
     * Uses the same pattern for locations, which setListingLookup refreshes. saveListingsPage
     * reads slugs from this map.
     */
    private void makeLocationMap(ListingLookupApiResponse resp, Map<Integer, Location> myMap) {

        if ((resp == null) || (resp.data == null)
                || (resp.data.locations == null) ||
                (myMap == null)) {
            Logger.log(Log.ERROR, "BMLogTag", "makeLocationMap: api response was null");
            return;
        }
        int num = resp.data.locations.getData().size();
        myMap.clear();
        for (int i = 0; i < num; i++) {
            Location item = resp.data.locations.getData().get(i);
            myMap.put(item.id, item);
        }
    }

    /**
     * Uses the same pattern for salaries, which mergeListingLookup refreshes. getSalary and
     * getExtraParams read this map.
     */
    private void makeSalariesMap(ListingLookupApiResponse resp, Map<Integer, Salary> myMap) {

        if ((resp == null) || (resp.data == null)
                || (resp.data.salaries == null) ||
                (myMap == null)) {
            Logger.log(Log.ERROR, "BMLogTag", "makeSalariesMap: api response was null");
            return;
        }
        int num = resp.data.salaries.getData().size();
        myMap.clear();
        for (int i = 0; i < num; i++) {
            Salary item = resp.data.salaries.getData().get(i);
            myMap.put(item.id, item);
        }
    }

    /**
     * Uses the same pattern for work types, which updateListingLookup refreshes.
     */
    private void makeWorkTypeMap(ListingLookupApiResponse resp, Map<Integer, WorkType> myMap) {

        if ((resp == null) || (resp.data == null)
                || (resp.data.workTypes == null) ||
                (myMap == null)) {
            Logger.log(Log.ERROR, "BMLogTag", "makeWorkTypeMap: api response was null");
            return;
        }
        int num = resp.data.workTypes.getData().size();
        myMap.clear();
        for (int i = 0; i < num; i++) {
            WorkType item = resp.data.workTypes.getData().get(i);
            myMap.put(item.id, item);
        }
    }

    /**
     * Overwrites any applied ids already in memory with the file contents. When nothing is loaded,
     * getAppliedIds later supplies an empty list.
     */
    private void loadApplySuccess()
    {
        if (appContext != null)
        {
            appliedIds = readList(appContext, "applySuccess.json", new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType());
        }
    }

    /**
     * Removes the login keys, the stored maxListingId and "coverLetterStored" in one edit. It
     * returns false, removing nothing, when there is no context. apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private boolean clearCredentials() {
        if (appContext != null) {
            prefs.edit().remove("CurrentUsername")
                    .remove("CurrentPassword")
                    .remove("CurrentDomain")
                    .remove("CurrentUserId")
                    .remove("SocialToken")
                    .remove("maxListingId")
                    .remove("coverLetterStored").apply();
            return true;
        }
        return false;
    }

    /**
     * Returns null both when the map is null and when the key is absent. The int key is boxed to
     * Integer to match the map's key type.
     */
    private Object getLookupValue(Map<Integer, ?> lookup, int key) {
        if ((lookup != null) && (lookup.containsKey(key))) {
            return lookup.get(key);

        } else {
            return null;
        }
    }

    private void saveMaxListingId(long aMax) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("maxListingId", aMax);
        editor.apply();
    }

    /**
     * Returns a new map whose iteration order is ascending by value. For example, {"3": "Banking",
     * "1": "Agriculture"} iterates "1" first. Collections.sort is stable, so equal values keep
     * their input order. Values must be non-null, because compareTo is called on them.
     */
    private static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> list =
                new LinkedList<Map.Entry<K, V>>(map.entrySet());
        Collections.sort(list, new Comparator<Object>() {
            public int compare(Object o1, Object o2) {
                return ((Comparable<V>) ((Map.Entry<K, V>) (o1)).getValue())
                        .compareTo(((Map.Entry<K, V>) (o2)).getValue());
            }
        });
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Writes getJobAlerts(), which holds only SUBSCRIBED alerts, newest first. Alerts with any
     * other status are therefore left out of the file and are gone after the next load.
     */
    private void saveJobAlerts() {
        if (appContext != null)
        {
            writeList(appContext, "jobAlerts.json", getJobAlerts(), new com.google.gson.reflect.TypeToken<ArrayList<JobAlert>>() {
            }.getType());
        }
    }

    /**
     * Writes the whole applied-id list, replacing the previous file contents.
     */
    private void saveApplySuccess() {
        if (appContext != null)
        {
            writeList(appContext, "applySuccess.json", getAppliedIds(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType());
        }
    }

    @Override
    public int getCount() {
        // Gives the pagination total from the last setMediaResponse or saveMedia, or 0 after
        // resetState.
        return totalCount;
    }

    @Override
    public String getEmail() {
        // Returns the value last passed to setEmail, or null if it was never set.
        return searchQuery;
    }

    @Override
    public boolean isLastPage() {
        // Reads "install_referred", which defaults to true when the key is absent.
        return prefs.getBoolean("install_referred", true);
    }

    @Override
    public boolean isSignedIn()
    {
        // Clears the stored login data, then all job alerts and applied ids, both in memory and on
        // disk. The return value only tells whether the credentials were removed, which is true
        // exactly when a context exists.
        boolean result = clearCredentials();
        clearJobAlerts();
        clearApplySuccess();
        return result;
    }

    @Override
    public void clearAlerts()
    {
        SharedPreferences.Editor editor = prefs.edit();
        // isSearching reads this key back; it defaults to true until this call stores false.
        editor.putBoolean("CurriculumVitae", false);
        editor.apply();
    }

    @Override
    public String getToken() {
        // Gives the next link from the last setMediaResponse. It is empty after clearListings or
        // when there was no next page, and null before any response.
        return nextPage;
    }

    @Override
    public String getFullName() {
        // Builds the privacy policy URL for the currently stored domain.
        return CountryUtils.getPrivacyPolicyUrl(appContext, getDefaultCountry());
    }

    @Override
    public void clearCache() {
        // Persists the largest listing id from the last fill under "maxListingId".
        saveMaxListingId(maxListingId);
    }

    @Override
    public String getUserId() {
        // Reads "coverLetterStored", which setSearchKeyword writes and clearCredentials removes.
        return prefs.getString("coverLetterStored", "");
    }

    @Override
    public void refreshListings() {
        // Empties the main and paged listing maps. The cached map and the side lists are kept.
        getListingMap().clear();
        getPagedListingsMap().clear();
    }

    @Override
    public int getTotalCount() {
        if (appContext != null)
            return prefs.getInt("CurrentUserId", 0);

        return 0;
    }

    @Override
    public boolean hasPendingUpdate() {
        if (appContext != null) {
            // Stays true until clear2 stores false under "showIntro".
            return prefs.getBoolean("showIntro", true);
        } else {
            return true;
        }
    }

    @Override
    public void clearSession() {
        // Clears the old list before replacing it, so any caller still holding the old reference
        // sees it empty.
        searchListings.clear();
        searchListings = new ArrayList<>();
    }

    @Override
    public void clearListings() {
        featuredListings.clear();
        featuredListings = new ArrayList<Listing>();
        // Resetting nextPage makes getToken report that there is no next page until the next
        // setMediaResponse.
        nextPage = "";
    }

    private boolean hasApplied(String id) {
        // This is a linear scan of the applied ids, so its cost grows with the number of
        // applications.
        return getAppliedIds().contains(id);
    }

    /**
     * Replaces the map contents with the active listings (status 1) from items and stamps each
     * one's applied flag. maxListingId is reset and recomputed from this batch only. For example,
     * ids "12" (status 1), "40" (status 2) and "7" (status 1) leave the map as 12, 7 with a
     * maximum of 12.
     */
    public void fillListings(Map<String, Listing> map, List<Listing> items) {
        map.clear();
        int size = items.size();
        maxListingId = 0L;
        for (int i = 0; i < size; i++) {
            if (items.get(i).getListingStatusId() == 1) {
                Listing listing = items.get(i);
                listing.setHasApplied(hasApplied(listing.getId()));
                map.put(listing.getId(), listing);
                if (listing.getIdAsInt() > maxListingId) {
                    maxListingId = listing.getIdAsInt();
                }
            }
        }
    }

    @Override
    public List<Listing> getListings() {
        // Returns a copy, so callers can change the list without touching the cached map.
        return new ArrayList<>(getCachedListingsMap().values());
    }

    @Override
    public void addListings(List<Listing> items) {
        fillListings(getCachedListingsMap(), items);
    }

    @Override
    public void saveListings(List<Listing> items) {


        // The flag becomes true when any listing already held has the FEATURED type. Only then are
        // the existing listings carried over into the new batch.
        boolean sillyboy = false;
        if (!getPopularListings().isEmpty()) {
            for (Listing aa : getPopularListings()) {
                if (aa.getListingTypeId() == ListingType.FEATURED.getValue()) {
                    sillyboy = true;
                }
            }
        }
        if (sillyboy) {
            // This is a copy of the current map values, which is what lets fillListings clear the
            // map further down without losing these listings.
            List<Listing> strangeBoy = getPopularListings();
            List<Listing> kiddie = new ArrayList<>();
            // Every existing listing, featured or not, is removed from the incoming items by id,
            // so none appears twice once they are put back.
            for (Listing doll : strangeBoy) {
                for (Listing string : items) {
                    if (doll.getId().equals(string.getId())) {

                        kiddie.add(string);
                    }
                }
            }
            for (Listing cup : kiddie) {
                // items must be a mutable list; the caller's list is changed in place.
                items.remove(cup);
            }

            // Interleave the existing listings: first at the top, then every third position
            for (int i = 0; i < strangeBoy.size(); i++) {
                // For example, with existing A, B, C and four remaining items x1..x4: A goes to
                // index 0, giving size 5; B goes to index 3, giving [A, x1, x2, B, x3, x4]; C goes
                // to index 6, which equals the size, so it lands at the end.
                if (i == 0) {
                    items.add(i, strangeBoy.get(i));
                } else if ((i * 3) > items.size()) {
                    items.add(strangeBoy.get(i));
                } else {
                    items.add(i * 3, strangeBoy.get(i));
                }
            }
        }
        // The merged list then replaces the main map through the usual status filter.
        fillListings(getListingMap(), items);
    }

    @Override
    public List<Listing> getFeaturedListings() {
        // Returns a copy of the paged map, which only setSavedListings fills.
        return new ArrayList<>(getPagedListingsMap().values());
    }

    @Override
    public void setAuthToken(String token) {
        // The id is added and saved only when it is new, so repeated calls do not create
        // duplicates in applySuccess.json.
        if (!getAppliedIds().contains(token))
        {
            getAppliedIds().add(token);
            saveApplySuccess();
        }
        // The listing already held is marked as well, as addListing marks the ones loaded later.
        Listing listing = findListing(token);
        if (listing != null)
        {
            listing.setHasApplied(true);
        }
    }

    @Override
    public boolean isRefreshing()
    {
        // Reads "registerDevice", which defaults to true until clearFilters stores false.
        return prefs.getBoolean("registerDevice", true);
    }

    @Override
    public void setAssessmentJobs(List<AssessmentJobs> items) {
        // Keeps the caller's list itself, not a copy.
        assessmentJobs = items;
    }

    @Override
    public List<AssessmentJobs> getAssessmentJobs() {
        // An empty stored list is answered with a new list, so a caller adding to the result does
        // not change the stored state.
        if (assessmentJobs.isEmpty()) {
            return new ArrayList<>();
        }
        return assessmentJobs;
    }

    @Override
    public void setSavedListings(List<Listing> items) {
        // Replaces the paged map's contents, and as a side effect resets maxListingId from this
        // batch.
        fillListings(getPagedListingsMap(), items);
    }


    @Override
    public JobAlert getJobAlert(Long id) {
        // Returns null when no alert has that id.
        if (getJobAlertMap().containsKey(id)) {
            JobAlert alert = getJobAlertMap().get(id);
            return alert;
        }
        return null;
    }

    @Override
    public void removeJobAlert(JobAlert jobAlert) {
        // Removes the alert by id and saves at once, so the file matches memory.
        getJobAlertMap().remove(jobAlert.getId());
        saveJobAlerts();
    }

    @Override
    public void updateJobAlert(JobAlert jobAlert) {
        // Inserts the alert or replaces it by id, then saves. Only subscribed alerts reach the
        // file.
        getJobAlertMap().put(jobAlert.getId(), jobAlert);
        saveJobAlerts();
    }

    @Override
    public void saveSearch(String query, String password, String name, String token, int id, String searchManager)
    {
        // The values are stored in one edit: query goes to "CurrentUsername", password to
        // "CurrentPassword", searchManager to "CurrentDomain", name to "SocialProvider", token to
        // "SocialToken" and id to "CurrentUserId".
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("CurrentUsername", query);
        editor.putString("CurrentPassword", password);
        editor.putString("CurrentDomain", searchManager);

        editor.putString("SocialProvider", name);
        editor.putString("SocialToken", token);
        editor.putInt("CurrentUserId", id);

        editor.apply();
    }

    @Override
    public void setFilters(Map<String, String> data) {
        // Stores the caller's map itself; getFilters returns this same instance.
        filters = data;
    }

    @Override
    public String getName() {
        // Reads "SocialProvider", which getAuthToken uses as the scheme of the header.
        if (appContext != null)
            return prefs.getString("SocialProvider", "");

        return "";
    }

    @Override
    public void setCurrentPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        // Updates only the password. The username and domain stay as saveSearch left them.
        editor.putString("CurrentPassword", password);
        editor.apply();
    }

    @Override
    public String getCurrentUsername()
    {
        if (appContext != null)
            return prefs.getString("CurrentUsername", "");

        return "";
    }

    @Override
    public String getCurrentPassword()
    {
        if (appContext != null)
            return prefs.getString("CurrentPassword", "");

        return "";
    }

    @Override
    public void setSearchKeyword(String keyword)
    {
        // Writes "coverLetterStored", which getUserId reads.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("coverLetterStored", keyword);
        editor.apply();
    }

    @Override
    public void clearFilters()
    {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores false under "registerDevice", the key isRefreshing reads.
        editor.putBoolean("registerDevice", false);
        editor.apply();
    }

    @Override
    public Listing findListing(String id) {
        // Looks only in the main map; the paged and cached listings are not searched.
        return getListingMap().get(id);
    }

    @Override
    public boolean hasFilters() {
        // True when a username is stored together with either a password or a social token.
        // getAuthToken and setSortBy branch on this.
        return (appContext != null &&
                prefs.contains("CurrentUsername") &&
                (prefs.contains("CurrentPassword") || prefs.contains("SocialToken")));
    }

    @Override
    public boolean hasListings() {
        return ready;
    }

    @Override
    public List<Listing> getLatestListings() {
        // Appends the current main-map values to featuredListings on every call and returns that
        // live list, not a copy.
        if (featuredListings != null) {
            featuredListings.addAll(getListingMap().values());
        } else {
            featuredListings = new ArrayList<>(getListingMap().values());
        }
        return featuredListings;
    }

    @Override
    public List<Listing> getRecentListings() {


        // Side lists are seeded only while they are empty; searchListings also needs a non-empty
        // map. The returned value is always a new copy of the main map.
        if (searchListings != null && searchListings.isEmpty() && getListingMap().size() > 0) {
            searchListings.addAll(getListingMap().values());
        }


        if (browseListings != null && browseListings.isEmpty()) {
            browseListings.addAll(getListingMap().values());
        }


        return new ArrayList<>(getListingMap().values());
    }

    @Override
    public List<Listing> getSavedListings() {
        // Appends on every call and returns the live searchListings list.
        if (searchListings != null) {
            searchListings.addAll(getListingMap().values());
        } else {
            searchListings = new ArrayList<>(getListingMap().values());
        }
        return searchListings;
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // Sets the flag that hasListings returns.
        ready = enabled;
    }

    @Override
    public boolean isSaved(String token)
    {
        // Compares case-insensitively with the stored domain, so "NG" matches a stored "ng". A
        // null token gives false.
        return ((token != null) && (token.equalsIgnoreCase(getDefaultCountry())));
    }

    @Override
    public String getLastSearch()
    {
        // Reads "SocialToken", which getAuthToken pairs with the provider name.
        if (appContext != null)
            return prefs.getString("SocialToken", "");

        return "";
    }

    @Override
    public void setEmail(String countryCode) {
        searchQuery = countryCode;
    }

    @Override
    public void setMediaResponse(OneAfricaMediaApiResponse response) {
        // meta.pagination must be present. Only the links and the next link are null-checked, and
        // a missing next link becomes "".
        if ((response.meta.pagination.getLinks() != null) &&
                (response.meta.pagination.getLinks().getNext() != null)) {
            nextPage = response.meta.pagination.getLinks().getNext();
        } else {
            nextPage = "";
        }
        totalCount = response.meta.pagination.getTotal();
    }

    @Override
    public void saveMedia(OneAfricaMediaApiResponse response) {
        // Same as setMediaResponse, but the link goes to nextPageLink, which getSortOrder reads.
        // Both methods write the shared totalCount.
        if ((response.meta.pagination.getLinks() != null) &&
                (response.meta.pagination.getLinks().getNext() != null)) {
            nextPageLink = response.meta.pagination.getLinks().getNext();
        } else {
            nextPageLink = "";
        }
        totalCount = response.meta.pagination.getTotal();
    }

    @Override
    public void setCounts(Map<String, Integer> likes) {
        // Keeps the caller's map itself; getCounts returns it.
        facetCounts = likes;
    }

    @Override
    public List<Listing> getPopularListings() {
        // Seeds featuredListings and browseListings only while they are empty, and always returns
        // a fresh copy of the main map. saveListings relies on that copy.
        if (featuredListings != null && featuredListings.isEmpty() && getListingMap().size() > 0) {
            featuredListings.addAll(getListingMap().values());
        }


        if (browseListings != null && browseListings.isEmpty()) {
            browseListings.addAll(getListingMap().values());
        }


        return new ArrayList<>(getListingMap().values());
    }

    @Override
    public void resetState() {
        // Only the count is reset; the next-page links are kept.
        totalCount = 0;
    }

    @Override
    public String getSortOrder() {
        // Returns the link stored by saveMedia.
        return nextPageLink;
    }

    @Override
    public void setSkills(List<String> values) {
        // Saves the list as a JSON array, for example ["a","b"], in the default shared preferences
        // rather than the injected prefs. getCountryNames reads from the same place.
        Gson gson = new Gson();
        String json = gson.toJson(values);
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("PreviousSearchHistory", json);
        editor.apply();
    }

    @Override
    public String getDefaultCountry()
    {
        if (appContext != null)
            return prefs.getString("CurrentDomain", appContext.getString(R.string.default_domain));

        return "";
    }

    @Override
    public List<String> getCountryNames() {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(appContext);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("PreviousSearchHistory", "");
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
        }.getType();
        // When nothing is stored, the empty default string parses to null, and an empty list is
        // returned in its place.
        List<String> country = gson.fromJson(json, type);
        if (country != null) {
            return country;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void setCountryCode(String code) {


        // Stored in memory only; getLocale returns it, or "" while it is unset.
        lastQuery = code;
    }

    @Override
    public String getLocale() {
        if (lastQuery != null) {
            return lastQuery;
        } else {
            return "";
        }


    }

    @Override
    public void addListing(Listing job) {

        // Like fillListings, this keeps only status 1 and sets the applied flag. It inserts or
        // replaces a single entry without clearing the map, and only raises maxListingId, never
        // resets it.
        if (job.getListingStatusId() == 1) {
            String id = job.getId();
            int listingId = job.getIdAsInt();
            job.setHasApplied(hasApplied(id));
            getListingMap().put(id, job);
            if (listingId > maxListingId) {
                maxListingId = listingId;
            }
        }
    }

    /**
     * Returns the given map, or a fresh empty one when it is null, so the map getters never return
     * null.
     */
    private Map<String, Listing> orEmpty(Map<String, Listing> data) {
        if (data == null) {
            data = new LinkedHashMap<>();
        }
        return data;
    }

    private Map<String, Listing> getCachedListingsMap() {
        return orEmpty(cachedListings);
    }

    private Map<String, Listing> getListingMap() {
        return orEmpty(allListings);
    }

    private Map<String, Listing> getPagedListingsMap() {
        return orEmpty(pagedListings);
    }

    @Override
    public void saveListingLookup(ListingLookupApiResponse response) {
        // Saves the response to lookups.json, which loadLookups prefers over the bundled copy on
        // the next start.
        writeObject(appContext, "lookups.json", response, ListingLookupApiResponse.class);
    }

    @Override
    public String[] getSortOptions() {
        // Returns the enabled domains sorted alphabetically. The array is empty while
        // domainCountries is null.
        String[] strings = new String[0];
        if (domainCountries != null) {
            strings = domainCountries.keySet().toArray(new String[0]);
            Arrays.sort(strings);
        }
        return strings;
    }


    @Override
    public String getLocationName(String domain) {
        // Passes the domain straight to CountryUtils.getUrl.
        return CountryUtils.getUrl(appContext, domain);
    }

    @Override
    public String getCountryName(String value) {
        // Passes the value straight to CountryUtils.getUrlBase.
        return CountryUtils.getUrlBase(appContext, value);
    }

    @Override
    public String getPageKey(FilterType filterType) {
        // Gives the slug last stored by saveListingsPage for this filter type, null if none was
        // stored, and "" for any other type.
        String pageKey;
        switch (filterType) {
            case LOCATION_ENUM:
                pageKey = locationSlug;
                break;
            case WORK_TYPE_ENUM:
                pageKey = workTypeSlug;
                break;
            case INDUSTRY_ENUM:
                pageKey = industrySlug;
                break;
            case FUNCTION_ENUM:
                pageKey = functionSlug;
                break;
            case EXPAT_REPAT_ENUM:
                pageKey = expatRepatSlug;
                break;
            default:
                pageKey = "";
        }
        return pageKey;
    }

    @Override
    public void saveListingsPage(FilterType filterType, int key) {

        // Looks up the item with this id and keeps its slug. A missing id or a null map raises
        // NullPointerException, which is caught, so the previous slug is kept. Filter types not
        // listed do nothing.
        try {
            switch (filterType) {
                case LOCATION_ENUM:
                    locationSlug = locations.get(key).slug;
                    break;
                case WORK_TYPE_ENUM:
                    workTypeSlug = workTypes.get(key).slug;
                    break;
                case INDUSTRY_ENUM:
                    industrySlug = industries.get(key).slug;
                    break;
                case FUNCTION_ENUM:
                    functionSlug = categories.get(key).slug;
                    break;
                case EXPAT_REPAT_ENUM:
                    expatRepatSlug = expatRepatTypes.get(key).slug;
                    break;
            }
        }catch (NullPointerException badLocation) {
            badLocation.printStackTrace();
        }
    }

    @Override
    public Object getListingsPage(FilterType filterType, int key) {
        // Returns the lookup item for the id, or null when it is absent or the filter type has no
        // map here.
        switch (filterType) {
            case LOCATION_ENUM:
                return getLookupValue(locations, key);
            case WORK_TYPE_ENUM:
                return getLookupValue(workTypes, key);
            case INDUSTRY_ENUM:
                return getLookupValue(industries, key);
            case FUNCTION_ENUM:
                return getLookupValue(categories, key);
            case EXPAT_REPAT_ENUM:
                return getLookupValue(expatRepatTypes, key);
        }
        return null;
    }

    @Override
    public boolean isSearching() {
        // Reads "CurriculumVitae", which defaults to true until clearAlerts stores false.
        return prefs.getBoolean("CurriculumVitae", true);
    }

    @Override
    public Map<String, String> getSelectedFilters() {

        // Maps each industry id, as a string, to its title, then orders the entries by title
        // ascending through sortByValue.
        Map<String, String> filterList = new HashMap<>();

        if (industries != null) {
            Iterator<Industry> it = industries.values().iterator();
            while (it.hasNext()) {
                Industry item = it.next();
                filterList.put(String.valueOf(item.id), item.title);
            }
        }

        return sortByValue(filterList);
    }

    @Override
    public List<JobAlert> getJobAlerts()
    {
        List<JobAlert> values = new ArrayList<>(getJobAlertMap().values());
        List<JobAlert> result = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {

            // Only alerts whose status code maps to SUBSCRIBED are kept.
            if (SubscriptionStatus.fromCode(values.get(i).getStatusId()) == SubscriptionStatus.SUBSCRIBED) {
                result.add(values.get(i));
            }
        }

        // Newest alerts first
        Collections.sort(result, new Comparator<JobAlert>() {
            @Override
            public int compare(JobAlert o1, JobAlert o2) {
                // Sorts by id in descending order, so ids 5, 9, 2 come out as 9, 5, 2.
                return o2.getId().compareTo(o1.getId());
            }
        });

        return result;
    }

    @Override
    public void setJobAlerts(List<JobAlert> alerts) {

        int numAlerts = alerts.size();

        // An empty list leaves the stored alerts untouched. A non-empty one replaces them all.
        if (numAlerts > 0) {
            removeAllJobAlerts();
        }

        ArrayList<String> categs = new ArrayList<>();
        ArrayList<String> w = new ArrayList<>();
        ArrayList<String> l = new ArrayList<>();
        ArrayList<String> m = new ArrayList<>();
        for (int i = 0; i < numAlerts; i++) {
            JobAlert chamber = alerts.get(i);
            // Each alert must carry category, work type and location lists, since their data is
            // used without a null check. Industries may be missing.
            List<Category> categ = chamber.getCategories().getData();
            for (Category f : categ) {
                categs.add(f.getTitle());
            }
            for (WorkType t : chamber.getWorkTypes().getData()) {
                w.add(t.getTitle());
            }
            for (Location t : chamber.getLocations().getData()) {
                l.add(t.getTitle());
            }
            IndustryList industryList = chamber.getIndustries();
            if (industryList != null && industryList.getData() != null) {
                for (Industry t : industryList.getData()) {
                    m.add(t.getTitle());
                }
            }
            // When the incoming list repeats an id, the first alert with that id is kept.
            if (!getJobAlertMap().containsKey(chamber.getId())) {
                getJobAlertMap().put(chamber.getId(), chamber);
            }
        }
        // Saves whatever the map now holds. Only subscribed alerts reach the file.
        saveJobAlerts();
    }

    @Override
    public Map<String, String> getFilters() {

        // Creates and keeps an empty map on first call, so callers can add to the returned live
        // map.
        if (filters == null) {
            filters = new HashMap<>();
        }

        return filters;


    }

    @Override
    public void replaceListingLookup(ListingLookupApiResponse lookup) {
        // Refreshes the industries map in place from the response.
        makeIndustriesMap(lookup, industries);
    }

    @Override
    public void mergeListingLookup(ListingLookupApiResponse lookup) {
        // Refreshes the salaries map in place from the response.
        makeSalariesMap(lookup, salaries);
    }

    @Override
    public void updateListingLookup(ListingLookupApiResponse lookup) {
        // Refreshes the work types map in place from the response.
        makeWorkTypeMap(lookup, workTypes);
    }

    @Override
    public void appendListingLookup(ListingLookupApiResponse lookup) {
        // Refreshes the expat/repat map in place from the response.
        makeExpatRepatMap(lookup, expatRepatTypes);
    }

    @Override
    public void cacheListingLookup(ListingLookupApiResponse lookup) {
        // Refreshes the categories map in place from the response.
        makeCategoryMap(lookup, categories);
    }

    @Override
    public void setListingLookup(ListingLookupApiResponse lookup) {
        // Refreshes the locations map in place from the response.
        makeLocationMap(lookup, locations);
    }

    @Override
    public Map<Integer, Location> getLocations() {
        // Returns the live map, which is null when the object was built without a context.
        return locations;
    }

    @Override
    public Map<Integer, Category> getCategories() {
        return categories;
    }

    @Override
    public Map<Integer, WorkType> getWorkTypes() {
        return workTypes;
    }

    @Override
    public Map<Integer, ExpatRepatType> getExpatRepatTypes() {
        return expatRepatTypes;
    }

    public void registerRemoteConfig() {

        // Both callbacks rebuild the domain list and resume types, so a fetch that finishes or
        // updates changes the values of later calls.
        remoteConfig.fetch(appContext, new RemoteConfig.FetchCallback() {
            @Override
            public void onDone() {
                loadDomainConfig();
            }
            @Override
            public void onUpdated() {
                loadDomainConfig();
            }
        });
    }

    public void loadDomainConfig(){
        // Built as a new map on each call, so a domain that remote config disables disappears at
        // the next load.
        domainCountries = new HashMap<>();
        if (appContext != null) {
            List<DomainLookup> lookups = CountryUtils.getDomainLookups(appContext);
            for (DomainLookup item : lookups) {
                String key = CountryUtils.getPrefixedKey(item.getDomain());
                // A domain is offered only when its prefixed key is enabled. The map goes from
                // domain to country.
                boolean enabled = remoteConfig.isEnabled(key);
                String msg = "applyRemoteConfig: " + item.getDomain() + ":" + item.getCountry() + " " + key + " " + enabled;
                Logger.log(Log.INFO, "DataManagerImpl", msg);
                if (enabled) {
                    domainCountries.put(item.getDomain(), item.getCountry());
                }
            }
        }

        String resumeTypes = remoteConfig.getValue("resume_mime_types");
        // The split is on ", " exactly. "a, b" gives two entries, while "a,b" gives the single
        // entry "a,b".
        resumeMimeTypes = new ArrayList<>(Arrays.asList(resumeTypes.split(", ")));
    }

    @Override
    public Salary getSalary(int salaryId) {
        // Returns null when the salaries map is null or has no entry for that id.
        if ((salaries != null) && (salaries.containsKey(salaryId))) {
            return salaries.get(salaryId);

        } else {
            return null;
        }
    }

    @Override
    public Map<String, String> getDefaultFilters() {
        // Maps each expat/repat id, as a string, to its title, ordered by title ascending.
        Map<String, String> filterList = new HashMap<>();

        if (expatRepatTypes != null) {
            Iterator<ExpatRepatType> it = expatRepatTypes.values().iterator();
            while (it.hasNext()) {
                ExpatRepatType item  = it.next();
                String k = String.valueOf(item.id);
                String t = item.title;
                filterList.put(k, t);
            }
        }
        return sortByValue(filterList);
    }

    @Override
    public Map<String, Integer> getCounts() {
        // Creates and keeps an empty map when none has been set.
        if (facetCounts == null) {
            facetCounts = new HashMap<>();
        }
        return facetCounts;
    }

    @Override
    public String getSearchQuery() {
        if (appContext != null)
            return CountryUtils.getCountryId(getDefaultCountry());
        return "";
    }

    @Override
    public String getAuthToken() {
        // There are three cases. A stored provider and token give "provider token". Otherwise the
        // stored username and password become Basic credentials: "u" and "p" give "u:p", encoded
        // as "Basic dTpw". Without stored credentials the anonymous bearer value is used.
        if (hasFilters()) {
            String provider = getName();
            String token = getLastSearch();
            if ((!TextUtils.isEmpty(provider)) && (!TextUtils.isEmpty(token))) {
                String result = String.format("%s %s", provider, token);
                return result;
            }
            String userPair = String.format("%s:%s", getCurrentUsername(), getCurrentPassword());
            String base64 = Base64.encodeToString(userPair.getBytes(), Base64.NO_WRAP);
            String result = String.format("Basic %s", base64);
            return result;
        } else {
            return getCurrency();
        }
    }

    @Override
    public String getCurrency() {
        // Combines the anonymous token resource into a "Bearer" value; a context is required.
        return String.format("Bearer %s", appContext.getString(R.string.anonymous_token));
    }

    @Override
    public void saveUser(User user, String domain, String searchPreferences, String name, String token) {
        // Arguments go through saveSearch's positions: the email to "CurrentUsername", domain to
        // "CurrentPassword", searchPreferences to "SocialProvider", name to "SocialToken", token
        // to "CurrentDomain" and the user id to "CurrentUserId".
        saveSearch(user.getEmail(), domain, searchPreferences, name, user.getId(), token);
    }

    @Override
    public String getPhone() {
        // Builds the terms URL for the currently stored domain.
        return CountryUtils.getTermsUrl(appContext, getDefaultCountry());
    }

    @Override
    public Map<String, String> getExtraParams() {
        // Sorted by numeric salary id
        Map<String, String> filterList = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs));
            }
        });

        if (salaries != null) {
            Iterator<Salary> it = salaries.values().iterator();
            while (it.hasNext()) {
                Salary item  = it.next();
                String k = String.valueOf(item.id);
                String t = item.title;
                filterList.put(k, t);
            }
        }

        return filterList;
    }

    @Override
    public String getBaseUrl() {
        // Replaces browseListings with a new empty list before the URL for the stored domain is
        // returned.
        browseListings = new ArrayList<>();
        return getLocationName(getDefaultCountry());
    }

    @Override
    public void setSortBy(String value) {
        // The domain is changed only while no credentials are stored, so a signed-in domain stays
        // fixed.
        if (!hasFilters() && appContext != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CurrentDomain", value);
            editor.apply();
        }
    }

    @Override
    public boolean isProfileAvailable(FileInfo data) {
        // Requires a MIME type that exactly matches a configured one, a size strictly between 0
        // and 10,000,000 bytes, and a non-empty display name. A size of exactly 10,000,000 is
        // rejected and 9,999,999 is accepted.
        if ((data != null) &&
                (data.mimeType != null) &&
                (resumeMimeTypes.contains(data.mimeType)) &&
                (data.size < 10_000_000) &&
                (data.size > 0) &&
                (!TextUtils.isEmpty(data.displayName))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear2() {
        if (appContext != null)
        {
            SharedPreferences.Editor editor = prefs.edit();
            // Stores false under "showIntro", which hasPendingUpdate reads.
            editor.putBoolean("showIntro", false);
            editor.apply();
        }
    }
}
