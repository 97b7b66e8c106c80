/*
 * Creates a job alert on the server from one JobAlert, saves the server's copy into repo when meta
 * reports success, and posts JobAlertSavedEvent or JobAlertSaveFailedEvent to match that flag.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.api.alerts.JobAlertDataRequest;
import africa.roam.jobs.model.api.job.AlertCreateResponse;

import android.util.Log;

import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.JobAlertSaveFailedEvent;
import app.jobs.events.JobAlertSavedEvent;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class SubmitJobAlertTask extends ApiTask {

    JobsState repo;
    ApiService api;
    private JobAlert alert;

    public SubmitJobAlertTask(JobAlert alert) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.alert = alert;
    }

    @Override public void run() {
        boolean success = false;

        try {
            AlertCreateResponse response = api.createJobAlert(new JobAlertDataRequest(alert));
            // A null response or null meta throws NullPointerException before success is assigned;
            // the catch below logs it and success stays false.
            success = response.getMeta().success;
            // The server's alert holds the ids of the chosen filters, which the alert's detail reads.
            if (success) {
                repo.updateJobAlert(response.getData());
            }

        } catch (IOException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "retrofit error: ", e);

        } catch (NullPointerException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "doUpdateAlertTask: ", e);
        }
        EventBus bus = EventBus.getDefault();

        // If updateJobAlert throws NullPointerException after success was set true, that exception
        // is caught and the saved event is still posted.
        if (success) {
            bus.post(new JobAlertSavedEvent());
        } else {
            bus.post(new JobAlertSaveFailedEvent());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectSubmitJobAlert(this); }

    /**
     * Posts JobAlertSaveFailedEvent, the same event as run's failure branch.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new JobAlertSaveFailedEvent());
    }
}
