/*
 * Wraps the one JobAlert in a new JobAlertDataRequest on each run and turns the API outcome into a
 * single EventBus post; repo is changed only when the response is non-null.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.alerts.JobAlertDataRequest;

import android.util.Log;

import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.AlertsUpdatedEvent;
import app.jobs.events.DeleteFailedEvent;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Sends the alert to deleteJobAlert and removes the returned alert from repo; ends with
 * AlertsUpdatedEvent or DeleteFailedEvent.
 */
public class FetchJobAlertTask extends ApiTask {

    JobsState repo;
    ApiService api;
    private JobAlert alert;

    public FetchJobAlertTask(JobAlert alert) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.alert = alert;
    }

    @Override public void run() {
        // An int flag used as a boolean: 1 means a non-null response came back, 0 covers null
        // responses and IOExceptions.
        int success = 0;
        JobAlertDataRequest request = new JobAlertDataRequest(alert);

        try {
            OneAfricaMediaApiResponse response = api.deleteJobAlert(request);
            if (response != null) {
                success = 1;
                // Removes the alert the server returned, cast from response.data, rather than the
                // alert this task was built with; success is already 1 when this call runs.
                repo.removeJobAlert((JobAlert) response.data);
            }
        } catch (IOException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        EventBus bus = EventBus.getDefault();
        if (success == 1) {
            bus.post(new AlertsUpdatedEvent());
        } else {
            bus.post(new DeleteFailedEvent());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectFetchJobAlert(this); }

    /**
     * Posts DeleteFailedEvent, matching the failure branch of run.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new DeleteFailedEvent());
    }
}
