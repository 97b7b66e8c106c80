/*
 * Loads featured listings for JobsState's default country, tags every returned listing with the
 * FEATURED listing type and stores them as saved listings in JobsState. Success is posted as
 * ResumeUpload and failure as a sticky CareerGoals, so a subscriber that registers later still
 * receives the failure. listingApi and profileStore must be set before execute.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import org.greenrobot.eventbus.EventBus;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.CareerGoals;
import app.jobs.events.ResumeUpload;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.listings.ListingType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeaturedListingsLoadTask extends ApiTask {

    JobsState profileStore;
    ApiService listingApi;

    public FeaturedListingsLoadTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void execute() {
        // Starts true; only a null response or an IOException turns it false.
        boolean success = true;
        try {
            OneAfricaMediaApiResponse response = listingApi.getFeaturedListingsWithIncludes(
                    profileStore.getDefaultCountry());
            if (response != null) {
                // Unchecked cast: response.data must be an ArrayList of Listing. Any other type
                // throws ClassCastException, which neither catch below handles.
                for (Listing listing : (ArrayList<Listing>) response.data) {
                    listing.setListingTypeId(ListingType.FEATURED.getValue());
                }
                profileStore.setSavedListings((List) response.data);
            } else {
                success = false;
            }
        } catch (ApiException re) {
            // an API error leaves the success flag set
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", re);
        } catch (IOException ioe) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", ioe);
            success = false;
        }
        if (success) {
            EventBus.getDefault().post(new ResumeUpload());
        } else {
            EventBus.getDefault().postSticky(new CareerGoals());
        }

    }


    @Override
    public void accept(ActivityInjector injector) {
        injector.injectFeaturedListingsLoad(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().postSticky(new CareerGoals());
    }

}
