/*
 * Loads the featured listings (with includes) and the saved listings for the store's default
 * country in one run. Each featured listing is tagged with the FEATURED type id. The saved
 * listings are merged top-of-the-list first, then standard, and stored with saveListings, along
 * with the saved response's media. The run counts as successful if either response arrived,
 * posting InternshipEntry; otherwise it posts a sticky WorkHistory.
 */
package app.jobs.tasks;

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
import app.jobs.events.BenefitPackage;
import app.jobs.events.InternshipEntry;
import app.jobs.events.WorkHistory;
import app.listings.ListingType;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeaturedListingsTask extends ApiTask {
    ApiService listingApi;

    JobsState store;

    public FeaturedListingsTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectTracked(this);
    }

    @Override
    public void execute() {
        boolean success = true;
        // Set once any of the responses has been received
        boolean updated = false;

        try {
            OneAfricaMediaApiResponse response = listingApi.getFeaturedListingsWithIncludes(store.getDefaultCountry());

            if (response != null) {
                for (Listing l : (ArrayList<Listing>) response.data) {
                    l.setListingTypeId(ListingType.FEATURED.getId());
                }
                updated = true;
            }

            // Runs only if the featured call did not throw; an IOException there skips this
            // request and leaves updated false.
            OneAfricaMediaApiResponse savedResponse = listingApi.getSavedListings(store.getDefaultCountry());

            if (savedResponse != null) {
                List<Listing> listings = new ArrayList<>();
                listings.addAll(((ListingWrapper) savedResponse.data).getTopOfTheListListings());
                listings.addAll(((ListingWrapper) savedResponse.data).getStandardListings());

                store.saveListings(listings);
                updated = true;
            }

            store.saveMedia(savedResponse);
            success = updated;
        } catch (IOException e) {
            // Example: the featured call returns, then the saved call throws IOException; updated
            // is already true, so success stays true.
            success = updated;
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        } catch (ApiException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        if (success) {
            EventBus.getDefault().post(new InternshipEntry());
        } else {
            EventBus.getDefault().postSticky(new WorkHistory());
        }
    }

    /**
     * Failure hook; posts a sticky BenefitPackage and ignores code and throwable.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().postSticky(new BenefitPackage());
    }
}
