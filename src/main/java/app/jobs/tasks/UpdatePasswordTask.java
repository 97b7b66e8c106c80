/*
 * When repo.hasFilters() is true, sends the password change, records the new value as repo's
 * current password on a non-null response and posts PasswordChangeFailedEvent with the server's
 * message; every other handled outcome posts PasswordChangeErrorEvent with a text chosen by cause.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.profile.AccountUpdateAPIResponse;

import android.util.Log;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.PasswordChangeErrorEvent;
import app.jobs.events.PasswordChangeFailedEvent;
import app.jobs.builder.TaskBuilder;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Changes the password through ProfileApi, passing repo.getCurrentPassword() and the new value
 * twice to updatePassword.
 */
public class UpdatePasswordTask extends ApiTask {

    JobsState repo;
    ProfileApi profileApi;
    AccountSession userRepo;
    private String password;

    public UpdatePasswordTask(String newPassword) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.password = newPassword;
    }

    @Override public void run() throws IOException {
        EventBus bus = EventBus.getDefault();
        try {
            // When hasFilters is false no API call is made and the login_or_sign_up text is
            // posted.
            if (repo.hasFilters()) {
                //update Profile via API
                AccountUpdateAPIResponse changed = profileApi.updatePassword(repo.getCurrentPassword(), password, password);

                if (changed != null) {
                    // repo is updated before the event is posted, so the next change sends this
                    // value as the current password.
                    repo.setCurrentPassword(password);

                    bus.post(new PasswordChangeFailedEvent(changed.message));
                } else {
                    bus.post(new PasswordChangeErrorEvent(getContext().getString(R.string.error_api_problem)));
                }
            } else {
                //show Message
                bus.post(new PasswordChangeErrorEvent(getContext().getString(
                        R.string.login_or_sign_up)));
            }
        }catch(ApiException e){
            // Only ApiException is caught; its message is both logged and posted, and an
            // IOException still propagates out of run.
            Logger.logWithThrowable(Log.ERROR, "PasswordUpdate", e.getMessage(), e);
            bus.post(new PasswordChangeErrorEvent(e.getMessage()));
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectUpdatePassword(this); }

    /**
     * Posts the generic error_api_problem text regardless of the throwable.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new PasswordChangeErrorEvent(getContext().getString(R.string.error_api_problem)));
    }

}
