/*
 * Asks the auth API which login options apply to the given email and posts them in a LoginPayload,
 * or posts InterviewSlot when no options came back. Any exception from the request is logged and
 * treated like a null response, so execute itself never throws from that call.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.user.LoginOptions;

import android.text.TextUtils;
import android.util.Log;

import app.api2.ApiService;
import app.api2.JobsState;
import org.greenrobot.eventbus.EventBus;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.InterviewSlot;
import app.jobs.events.LoginPayload;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

public class LoginOptionsTask extends ApiTask {
    ApiService authApi;
    JobsState profileStore;

    private final String email;

    public LoginOptionsTask(String email) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.email = email;
    }

    @Override
    public void execute() {
        LoginOptions response = null;
        try {
            response = authApi.getLoginOptions(email);
        } catch (Exception e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
        }

        if (response != null) {
            // The payload's second value is the email itself. Only when the email is null or has
            // length zero does it fall back to the default country from JobsState.
            String country = email;
            if (TextUtils.isEmpty(email)) {
                country = profileStore.getDefaultCountry();
            }
            EventBus.getDefault().post(new LoginPayload(response, country));
        } else {
            EventBus.getDefault().post(new InterviewSlot());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectLoginOptions(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new InterviewSlot());
    }
}
