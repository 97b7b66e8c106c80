/*
 * Logs in with email, password and token through the auth API. It then stores the returned user in
 * AccountSession, records the credentials and user id through JobsState.saveSearch, and caches the
 * account in UserAccountStore. Success posts WorkPermit; failure posts a TextPayload carrying a
 * localised message chosen by the kind of error. The four collaborators are package-private fields
 * that must be set before execute.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.CachedUserAccount;
import africa.roam.jobs.model.api.user.UserAPIResult;

import android.text.TextUtils;
import android.util.Log;

import com.jobberman.R;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.UserAccountStore;
import org.greenrobot.eventbus.EventBus;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.TextPayload;
import app.jobs.events.WorkPermit;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;

public class LoginTask extends ApiTask {
    ApiService authApi;
    JobsState profileStore;
    AccountSession userStore;
    UserAccountStore accountStore;

    private final String email;
    private final String password;
    private final String token;

    public LoginTask(String email, String password, String token) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.email = email;
        this.password = password;
        this.token = token;
    }

    @Override
    public void execute() {
        UserAPIResult response = null;
        String errorMsg = "";

        try {
            response = authApi.login(email, password, token);

            // The token doubles as the country value; a null or empty token falls back to
            // JobsState's default country.
            String country = token;
            if (TextUtils.isEmpty(token)) {
                country = profileStore.getDefaultCountry();
            }
            userStore.setUser(response.getData());
            profileStore.saveSearch(email, password, "", "", response.getData().getId(), country);
            accountStore.saveAccount(new CachedUserAccount(response.getData(), password, null, country));
        } catch (IOException ioe) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", ioe);
            errorMsg = getContext().getString(R.string.error_could_not_login);
        } catch (ApiException re) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", re);
            // Status 401 maps to the incorrect-password message; every other API status maps to
            // the generic API-problem message.
            if (re.getStatusCode() != 401) {
                errorMsg = getContext().getString(R.string.error_api_problem);
            } else {
                errorMsg = getContext().getString(R.string.error_incorrect_password);
            }
        }

        // Success is judged by response alone, so errorMsg is used only when response is null.
        if (response != null) {
            EventBus.getDefault().post(new WorkPermit());
        } else {
            String message = errorMsg;
            // Falls back to the generic could-not-login text whenever no message was set.
            if (errorMsg.isEmpty()) {
                message = getContext().getString(R.string.error_could_not_login);
            }
            EventBus.getDefault().post(new TextPayload(message));
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectLoginTask(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new TextPayload(getContext().getString(R.string.error_could_not_login)));
    }
}
