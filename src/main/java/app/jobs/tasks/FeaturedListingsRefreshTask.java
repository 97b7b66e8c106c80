/*
 * Fetches the featured listings for the store's default country, tags each with the FEATURED
 * listing type, and adds them to the stored listings. Success posts WorkExperienceNote. A null
 * response or an IOException posts a sticky PlaceholderEvent, which EventBus keeps so subscribers
 * that register later still receive it.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.WorkExperienceNote;
import app.listings.ListingType;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeaturedListingsRefreshTask extends ApiTask {
    ApiService listingApi;

    JobsState store;

    public FeaturedListingsRefreshTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void accept(ActivityInjector injector) {
        // Uses the injector's injectTracked entry, the same name FeaturedListingsTask uses.
        injector.injectTracked(this);
    }

    @Override
    public void execute() {
        boolean success = true;

        try {
            OneAfricaMediaApiResponse response = listingApi
                    .getFeaturedListings(store.getDefaultCountry());

            if (response != null) {
                // Data is assumed to be an ArrayList of Listing; the type id is set before the
                // listings are added, so the stored entries carry it.
                for (Listing l : (ArrayList<Listing>) response.data) {
                    l.setListingTypeId(ListingType.FEATURED.getId());
                }
                store.addListings((List) response.data);
            } else {
                success = false;
            }
        } catch (IOException e) {
            success = false;
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        } catch (ApiException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        if (success) {
            EventBus.getDefault().post(new WorkExperienceNote());
        } else {
            EventBus.getDefault().postSticky(new PlaceholderEvent());
        }
    }

    /**
     * Failure hook; posts the same sticky event as a failed refresh.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().postSticky(new PlaceholderEvent());
    }
}
