/*
 * Loads featured listings and then similar listings for JobsState's default country. It tags the
 * featured ones as FEATURED and saves the top-of-list plus standard similar listings into
 * JobsState. The overall result counts as success when either request returned data and is posted
 * as SearchHistory. Failure is posted as a sticky DeviceToken from execute and as a sticky
 * BenefitPackage from the failure hook. listingApi and profileStore must be set before execute.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.listings.ListingWrapper;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import org.greenrobot.eventbus.EventBus;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.BenefitPackage;
import app.jobs.events.DeviceToken;
import app.jobs.events.SearchHistory;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.listings.ListingType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeaturedListingsTask2 extends ApiTask {

    JobsState profileStore;
    ApiService listingApi;

    public FeaturedListingsTask2() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void execute() {
        boolean success = true;
        // Either non-null response sets this true, so one of the two loads succeeding is enough.
        // For example, featured present and similar null still gives success.
        boolean loaded = false;
        try {
            OneAfricaMediaApiResponse response = listingApi.getFeaturedListingsWithIncludes(
                    profileStore.getDefaultCountry());
            if (response != null) {
                for (Listing listing : (ArrayList<Listing>) response.data) {
                    listing.setListingTypeId(ListingType.FEATURED.getValue());
                }
                loaded = true;
            }

            OneAfricaMediaApiResponse regularListings = listingApi.getSimilarListings(profileStore.getDefaultCountry());
            if (regularListings != null) {
                List<Listing> listings = new ArrayList<>();
                ListingWrapper wrapper = (ListingWrapper) regularListings.data;
                // Top-of-the-list listings are added first, so they precede standard listings in
                // the saved order.
                listings.addAll(wrapper.getTopOfTheListListings());
                listings.addAll(wrapper.getStandardListings());
                profileStore.saveListings(listings);
                loaded = true;
            }

            // Stores the similar-listings response even when it is null.
            profileStore.setMediaResponse(regularListings);
            success = loaded;
        } catch (ApiException re) {
            // an API error leaves the success flag as it was
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", re);
        } catch (IOException ioe) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", ioe);
            // An IOException from the similar-listings call still counts as success when the
            // featured call had already returned data.
            success = loaded;
        }
        if (success) {
            EventBus.getDefault().post(new SearchHistory());
        } else {
            EventBus.getDefault().postSticky(new DeviceToken());
        }

    }


    @Override
    public void accept(ActivityInjector injector) {
        injector.injectFeaturedListingsSync(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().postSticky(new BenefitPackage());
    }

}
