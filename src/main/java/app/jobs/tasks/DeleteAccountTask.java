/*
 * Asks ApiService to delete the account and posts ApplicationAttachment when the response reports
 * deleted, otherwise ChatThread.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.user.DeleteAccountResponse;

import android.util.Log;

import app.api2.ApiService;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.ApplicationAttachment;
import app.jobs.events.ChatThread;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

public class DeleteAccountTask extends ApiTask {

    /**
     * Package-private so DeleteAccountTaskInjector can assign it.
     */
    ApiService api;

    @Override public void run() {
        DeleteAccountResponse response = null;

        // Any exception from deleteAccount is logged and swallowed, leaving response null so the
        // ChatThread branch runs.
        try {
            response = api.deleteAccount();

        } catch (Exception e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        // A non-null response with deleted false also counts as failure.
        if (response != null && response.deleted) {
            EventBus.getDefault().post(new ApplicationAttachment());

        } else {
            EventBus.getDefault().post(new ChatThread());
        }
    }

    public DeleteAccountTask() {
        super(new TaskBuilder(Priority.HIGH.getValue())
                      .build());
    }

    @Override public void accept(ActivityInjector injector) {
        injector.injectDeleteAccount(this);
    }

    /**
     * Posts the same event as the failure branch of run.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new ChatThread());
    }
}
