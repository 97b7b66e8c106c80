/*
 * Runs as a high-priority ApiTask. execute sends the code, client id and client secret as an
 * authorization_code form body, reads access_token from the JSON reply and posts the outcome on
 * the default EventBus. A non-empty token goes out in ApplicationDraft. An I/O or JSON error, or
 * an empty token, yields SalaryHistory, and so does onFailure, so subscribers get one of these two
 * events on every path shown.
 */
package app.jobs.tasks;

import android.text.TextUtils;
import android.util.Log;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;
import org.greenrobot.eventbus.EventBus;
import app.helpers.JsonHttpClient;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.ApplicationDraft;
import app.jobs.events.SalaryHistory;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchanges the code of a Google sign-in for an access token at Google's token endpoint; ends with
 * ApplicationDraft carrying the token, or SalaryHistory.
 */
public class SignInTask extends ApiTask {
    ApiService api;
    UserAccountStore session;
    JobsState repo;
    AccountSession userRepo;

    private final String code;
    private final String clientId;
    private final String clientSecret;

    public SignInTask(String code, String clientId, String clientSecret) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.code = code;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public void execute() {
        // Stays null when the request or the parsing throws, which sends the branch below to
        // SalaryHistory.
        String accessToken = null;
        try {
            final String params = "grant_type=authorization_code&code=" + code +
                    "&client_id=" + clientId +
                    "&client_secret=" + clientSecret;

            final HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");

            JSONObject result = JsonHttpClient.requestJson(getContext().getString(R.string.google_token_url),
                    JsonHttpClient.HttpMethod.POST, params, headers);
            // getString throws JSONException when the reply has no access_token, and the catch
            // turns that into the failure event.
            accessToken = result.getString("access_token");
        } catch (IOException | JSONException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Google token error: ", e);
        }

        // TextUtils.isEmpty treats null and zero-length alike, so both post SalaryHistory.
        if (!TextUtils.isEmpty(accessToken)) {
            EventBus.getDefault().post(new ApplicationDraft(accessToken));
        } else {
            EventBus.getDefault().post(new SalaryHistory());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        // Hands this task to the injector's injectSignIn overload.
        injector.injectSignIn(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        // Posts the same event as a missing token, so subscribers handle both failures in one
        // place.
        EventBus.getDefault().post(new SalaryHistory());
    }
}
