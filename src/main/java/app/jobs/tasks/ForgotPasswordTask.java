/*
 * Sends a password reset request and reports the result on EventBus: ImageAsset when a response
 * comes back, otherwise SectionHolder carrying a user-facing message chosen from the kind of
 * error.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.PasswordResetEmailRequest;
import africa.roam.jobs.model.api.user.ForgotPasswordApiResponse;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.ImageAsset;
import app.jobs.events.SectionHolder;
import app.jobs.builder.TaskBuilder;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class ForgotPasswordTask extends ApiTask {
    ApiService api;
    private final PasswordResetEmailRequest request;

    public ForgotPasswordTask(PasswordResetEmailRequest request) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.request = request;
    }

    @Override public void run() {
        ForgotPasswordApiResponse response = null;
        // Stays empty when the call returns null without throwing, so SectionHolder then carries
        // an empty message.
        String message = "";
        try {
            response = api.requestPasswordReset(request);
        } catch (IOException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
            message = getContext().getString(R.string.error_api_problem);
        } catch (ApiException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
            // Status 429 selects the rate_limit_error text; any other ApiException status falls
            // back to error_api_problem.
            if(e.getStatusCode() == 429){
                message = getContext().getString(R.string.rate_limit_error);
            }else{
                message = getContext().getString(R.string.error_api_problem);
            }
        }
        EventBus bus = EventBus.getDefault();

        // response is still null after either catch, so every error path ends in the SectionHolder
        // post.
        if (response != null) {
            bus.post(new ImageAsset());
        } else {
            bus.post(new SectionHolder(message));
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectForgotPasswordTask(this); }

    /**
     * Always sends the generic error_api_problem text, whatever throwable is passed.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new SectionHolder(getContext().getString(R.string.error_api_problem)));
    }

}
