/*
 * Sends a password-reset request and posts ReferralBonus when the API returns a non-null result. A
 * null result posts ZoneHolder with the localised API-problem text. An ApiException posts
 * ZoneHolder carrying the exception's own message. An IOException is not caught and leaves
 * execute.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.ResetPasswordRequest;

import com.jobberman.R;

import app.api2.ApiException;
import app.api2.ApiService;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.ReferralBonus;
import app.jobs.events.ZoneHolder;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;

public class ResetPasswordTask extends ApiTask {

    /**
     * Despite its name, this is the ApiService that makes the reset call.
     */
    ApiService listingApi;

    private final ResetPasswordRequest request;

    public ResetPasswordTask(ResetPasswordRequest request) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.request = request;
    }

    @Override
    public void execute() throws IOException {
        try {
            if (listingApi.resetPassword(request) != null) {
                EventBus.getDefault().post(new ReferralBonus());
            } else {
                EventBus.getDefault().post(new ZoneHolder(getContext().getString(R.string.error_api_problem)));
            }
        } catch (ApiException re) {
            // The exception's message is passed on as is and may be null.
            EventBus.getDefault().post(new ZoneHolder(re.getMessage()));
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectResetPasswordTask(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new ZoneHolder(getContext().getString(R.string.error_api_problem)));
    }
}
