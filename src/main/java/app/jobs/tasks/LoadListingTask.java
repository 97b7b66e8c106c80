/*
 * Fetches one listing's details by slug and token, adds it to repo and posts HandbookLink; a null
 * response, an IOException or the failure hook each post ShiftPattern instead.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import android.util.Log;

import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.HandbookLink;
import app.jobs.events.ShiftPattern;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;

public class LoadListingTask extends ApiTask {
    JobsState repo;
    ApiService api;
    private String slug;
    private String query;

    /**
     * The token argument is stored as query and passed first to getListingDetails, ahead of slug.
     */
    public LoadListingTask(String slug, String token) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.slug = slug;
        this.query = token;
    }

    @Override public void run() {
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("include", "advertiser,salary,work_type,location,categories");

            OneAfricaMediaApiResponse response = api.getListingDetails(query, slug, param);
            if (response != null) {
                // The response data is cast to Listing; repo is updated before HandbookLink is
                // posted, so a subscriber that reads repo on that event finds the listing.
                repo.addListing((Listing) response.data);

                EventBus.getDefault().post(new HandbookLink());

            } else {
                EventBus.getDefault().post(new ShiftPattern());
            }
        } catch (IOException e) {
            // Unlike the null branch, this path also logs the exception before posting
            // ShiftPattern.
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);

            EventBus.getDefault().post(new ShiftPattern());
        }
    }


    @Override public void accept(ActivityInjector injector) { injector.injectLoadListing(this); }

    /**
     * Same ShiftPattern event as run's failure paths.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new ShiftPattern());
    }
}
