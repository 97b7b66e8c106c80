/*
 * Holds one job id, fixed at construction, and reports through a plain EventBus post rather than a
 * sticky one; the API result itself is discarded.
 */
package app.jobs.tasks;

import android.util.Log;

import app.api2.ApiService;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.ApplicantNote;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * Calls trackLinkout with the given job id and always ends by handing ApplicantNote to EventBus.
 */
public class DeleteJobTask extends ApiTask {

    ApiService api;
    private final String jobId;

    public DeleteJobTask(String jobId) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.jobId = jobId;
    }

    @Override public void run() {
        // Any exception is logged here so control still reaches the post below.
        try {
            api.trackLinkout(jobId);
        } catch (Exception e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }
        EventBus.getDefault().post(new ApplicantNote());
    }

    @Override public void accept(ActivityInjector injector) { injector.injectDeleteJob(this); }

    /**
     * Posts the same event as run, so subscribers get ApplicantNote on every handled path.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new ApplicantNote());
    }
}
