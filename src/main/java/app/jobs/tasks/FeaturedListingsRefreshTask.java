package app.jobs.tasks;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobqueue.ApiTask;
import app.jobqueue.Priority;
import app.jobs.events.WorkExperienceNote;
import app.listings.ListingType;

import b3.o_2;

import gf.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches featured listings for the default country, tags them as featured and adds them to the
 * store.
 */
public class FeaturedListingsRefreshTask extends ApiTask {
    ApiService listingApi;

    JobsState store;

    public FeaturedListingsRefreshTask() {
        super(new o_2(Priority.HIGH.getValue()).h());
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectFeaturedListingsRefresh(this);
    }

    @Override
    public void execute() {
        boolean success = true;

        try {
            OneAfricaMediaApiResponse response = listingApi
                    .getFeaturedListings(store.getDefaultCountry());

            if (response != null) {
                // The cast assumes data holds an ArrayList of Listing; each listing gets the
                // featured type id.
                for (Listing l : (ArrayList<Listing>) response.data) {
                    l.setListingTypeId(ListingType.FEATURED.getId());
                    store.addListings((List) response.data);
                }
            } else {
                // A null response counts as failure.
                success = false;
            }
        } catch (IOException e) {
            success = false;
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        } catch (ApiException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        if (success) {
            c_2.c().l(new WorkExperienceNote());
        } else {
            // Failure posts the same event type as onFailure.
            c_2.c().o(new PlaceholderEvent());
        }
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        c_2.c().o(new PlaceholderEvent());
    }
}
