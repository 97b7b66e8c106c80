/*
 * Runs Google sign-in and turns its result into a GoogleLoginRequestEvent on the default EventBus.
 * startSignIn launches the sign-in activity with request code 3, using the client id CountryUtils
 * gives for settingKey. The host passes its activity results to onActivityResult, which hands code
 * 3 to handleSignInResult. That method posts the server auth code together with the client id and
 * secret. The outcome arrives as ApplicationDraft or SalaryHistory events on the main thread and
 * is passed to the ResultCallback, so register must be called before sign-in and unregister
 * afterwards.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.jobs.events.ApplicationDraft;
import app.jobs.events.GoogleLoginRequestEvent;
import app.jobs.events.SalaryHistory;

import org.greenrobot.eventbus.ThreadMode;

public class GoogleSignInHelper {
    private final Context context;
    private final String settingKey;
    private final ResultCallback callback;

    public GoogleSignInHelper(Context context, String settingKey, ResultCallback callback) {
        this.context = context;
        this.settingKey = settingKey;
        this.callback = callback;
    }

    /**
     * Both the client id and the secret are required, because they travel in the posted event with
     * the auth code; if either is missing, an error with an empty message is reported.
     */
    private void handleSignInResult(Intent data) {
        String oauthId = CountryUtils.getGoogleClientId(context, settingKey);
        String oauthSecret = CountryUtils.getGoogleClientSecret(context, settingKey);

        if (TextUtils.isEmpty(oauthId) || TextUtils.isEmpty(oauthSecret)) {
            callback.onError(AuthProvider.GOOGLE, "");
            return;
        }

        com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; its message goes
            // to onError.
            GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
            String code = account.getServerAuthCode();
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    new GoogleLoginRequestEvent(code, oauthId, oauthSecret));
        } catch (com.google.android.gms.common.api.ApiException e) {
            callback.onError(AuthProvider.GOOGLE, e.getMessage());
        }
    }

    /**
     * Fails early with an empty error when no client id is configured, before any UI is shown.
     */
    public void startSignIn(Activity activity) {
        String oauthId = CountryUtils.getGoogleClientId(context, settingKey);
        if (TextUtils.isEmpty(oauthId)) {
            callback.onError(AuthProvider.GOOGLE, "");
            return;
        }

        // requestServerAuthCode asks Google for a one-time code issued for this client id, which
        // handleSignInResult then posts for exchange.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode(oauthId).requestEmail().build();
        // Request code 3 is matched in onActivityResult
        activity.startActivityForResult(com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context,
                googleSignInOptions).getSignInIntent(), 3);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplicationDraft event) {
        // The access token of the sign-in goes to the callback, as FacebookAuth reports its token.
        callback.onFailure(AuthProvider.GOOGLE, event.getToken());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalaryHistory event) {
        // Any SalaryHistory event is reported as a Google error with an empty message.
        callback.onError(AuthProvider.GOOGLE, "");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the host may pass every activity result here.
        if (requestCode == 3) {
            GoogleSignInHelper.this.handleSignInResult(data);
        }
    }

    /**
     * Must be called before the posted login request is answered, or the result events are never
     * delivered to this helper.
     */
    public void register() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void unregister() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
