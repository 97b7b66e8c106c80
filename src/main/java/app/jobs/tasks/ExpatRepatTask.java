/*
 * Runs a listing search with a copy of the caller's filter map, after expanding its expat/repat
 * choice, and replaces the stored listings with the results. The constructor copies the map and
 * then calls applyPreference. execute searches the store's default country and merges
 * top-of-the-list and standard listings in that order. It saves those listings and the response's
 * media. On success it posts ReferenceLetter; on failure it posts Volunteering and stores an empty
 * listing list.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.ExpatRepatType;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.listings.ListingWrapper;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.Volunteering;
import app.jobs.events.ReferenceLetter;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpatRepatTask extends ApiTask {
    ApiService listingApi;

    JobsState store;

    /**
     * Own copy, so later changes to the caller's map do not reach the search.
     */
    private HashMap<String, String> preferences = new HashMap<>();

    public ExpatRepatTask(HashMap<String, String> preferences) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.preferences.putAll(preferences);
        applyPreference();
    }

    /**
     * Example: if preferences maps "expat_repat" to the expats-preferred type string, an extra
     * entry keyed by that string with value "yes" is added and the original key stays. A missing
     * key or any other value leaves the map unchanged.
     */
    private void applyPreference() {
        String expatPref = preferences.get("expat_repat");

        if (expatPref == null) {
            return;
        }

        String expatType = ExpatRepatType.Enum.EXPATS_PREFERRED.getType();
        String repatType = ExpatRepatType.Enum.REPATS_PREFERRED.getType();

        if (expatPref.equals(expatType)) {
            preferences.put(expatType, "yes");
        } else if (expatPref.equals(repatType)) {
            preferences.put(repatType, "yes");
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectExpatRepat(this);
    }

    @Override
    public void execute() {
        boolean success = true;
        // Set once the listings have been received
        boolean updated = false;

        try {
            OneAfricaMediaApiResponse response = listingApi.searchListings(store.getDefaultCountry(), preferences);

            if (response != null) {
                List<Listing> listings = new ArrayList<>();
                listings.addAll(((ListingWrapper) response.data).getTopOfTheListListings());
                listings.addAll(((ListingWrapper) response.data).getStandardListings());

                store.saveListings(listings);
                updated = true;
            }

            store.saveMedia(response);
            success = updated;
        } catch (IOException e) {
            // If the IOException comes after the listings were saved, the run still counts as a
            // success.
            success = updated;
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        } catch (ApiException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        if (success) {
            EventBus.getDefault().post(new ReferenceLetter());
        } else {
            EventBus.getDefault().post(new Volunteering());
            // Replaces the stored listings with an empty list after an unsuccessful search.
            store.saveListings(new ArrayList<Listing>());
        }
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new Volunteering());
    }
}
