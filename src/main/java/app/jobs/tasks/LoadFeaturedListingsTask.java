/*
 * Loads listings for the repo's default country in two API calls, featured listings and then a
 * search, and reports one outcome on EventBus. success becomes true if either call returns a
 * response or an ApiException is thrown; TeamMember is posted then, otherwise BenefitPackage is
 * posted sticky. An IOException from the first call skips the search entirely.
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
import app.jobs.events.TeamMember;
import app.jobs.builder.TaskBuilder;
import app.listings.ListingType;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadFeaturedListingsTask extends ApiTask {
    JobsState repo;

    ApiService api;

    public LoadFeaturedListingsTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override public void run() {
        boolean success = false;
        OneAfricaMediaApiResponse apiResponse;

        try {
            apiResponse = api.getFeaturedListings(repo.getDefaultCountry());
            if(apiResponse != null) {
                // Marks each featured listing with the FEATURED type id by mutating the objects
                // held in the response.
                for (Listing listing : (ArrayList<Listing>) apiResponse.data) {
                    listing.setListingTypeId(ListingType.FEATURED.getId());
                }
                success = true;
            }

            // Sends include with a comma-separated list of related fields for the search call.
            HashMap<String, String> params = new HashMap<>();
            params.put("include", "advertiser,salary,work_type,location,categories");
            // The second call reuses apiResponse, so the first call's result is no longer
            // reachable after this line.
            apiResponse = api.searchListings(repo.getDefaultCountry(), params);

            if (apiResponse != null) {
                List<Listing> listings = new ArrayList<>();

                // Top-of-the-list listings are added before standard ones, so saveListings
                // receives them in that order.
                listings.addAll(((ListingWrapper) apiResponse.data).getTopOfTheListListings());
                listings.addAll(((ListingWrapper) apiResponse.data).getStandardListings());

                repo.saveListings(listings);
                success = true;
            }
            // Runs whether or not the search response is null, so repo may be given null.
            repo.setMediaResponse(apiResponse);
        } catch (IOException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }catch (ApiException e){
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
            // an API error still reports the listings as loaded
            success = true;
        }

        if (success) {
            EventBus.getDefault().post(new TeamMember());
        } else {
            EventBus.getDefault().postSticky(new BenefitPackage());
        }
    }

    @Override public void accept(ActivityInjector injector) {
        injector.injectLoadFeaturedListings(this);
    }

    /**
     * Posts the sticky BenefitPackage, matching run's failure branch.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().postSticky(new BenefitPackage());
    }
}
