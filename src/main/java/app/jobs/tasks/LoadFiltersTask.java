/*
 * Fetches job alerts with their related locations, work types, categories and industries, stores
 * them in repo, and posts AlertsChangedEvent on success or AlertsErrorEvent otherwise.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import android.util.Log;

import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.AlertsChangedEvent;
import app.jobs.events.AlertsErrorEvent;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class LoadFiltersTask extends ApiTask {
    JobsState repo;
    ApiService api;

    public LoadFiltersTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override public void run() {
        boolean success = false;
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("include", "locations,work_types,categories,industries");

            // A null response leaves success false and repo unchanged; an IOException is logged
            // and treated the same way.
            OneAfricaMediaApiResponse response = api.getJobAlerts(params);
            if (response != null) {
                success = true;
                // response.data is cast to a raw List, so element types are not checked here.
                repo.setJobAlerts((List) response.data);
            }
        } catch (IOException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        if (success) {
            EventBus.getDefault().post(new AlertsChangedEvent());
        } else {
            EventBus.getDefault().post(new AlertsErrorEvent());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectLoadFilters(this); }

    /**
     * Posts AlertsErrorEvent, the same event as run's failure branch.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new AlertsErrorEvent());
    }
}
