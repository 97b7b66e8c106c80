/*
 * Runs a Facebook login through a LoginButton and reports the outcome to a ResultCallback tagged
 * AuthProvider.FACEBOOK. loginFacebook first points the Facebook SDK at the app id that
 * CountryUtils gives for the settings string. FacebookLoginHandler.login calls it, then registers
 * its callbacks on the button. It then either reports an existing unexpired token or clicks the
 * button to start the login UI. The SDK hands the login result only to the handler's
 * CallbackManager, so the host must pass its activity results to onActivityResult.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.login.widget.LoginButton;
import com.jobberman.R;

public class FacebookAuth {

    public static class FacebookLoginHandler {
        /**
         * One CallbackManager per handler; the callback registered in login and the results
         * forwarded in onActivityResult must go through this same instance.
         */
        private final com.facebook.CallbackManager callbackManager = com.facebook.CallbackManager.Factory.create();

        public void login(final Context context, LoginButton loginButton, String facebookSettings, final ResultCallback
                resultCallback) {
            // If no usable app id can be set, the generic error string is reported and no callback
            // is registered.
            if (!loginFacebook(context, facebookSettings)) {
                resultCallback.onError(AuthProvider.FACEBOOK, context.getString(R.string.error_generic));
                return;
            }
            // Only the email permission is requested from Facebook.
            loginButton.setPermissions("email");
            loginButton.registerCallback(callbackManager, new com.facebook.FacebookCallback<com.facebook.login.LoginResult>() {
                @Override
                public void onSuccess(com.facebook.login.LoginResult loginResult) {
                    resultCallback.onFailure(AuthProvider.FACEBOOK, loginResult.getAccessToken().getToken());
                    com.facebook.login.LoginManager.getInstance().logOut();
                }

                @Override
                public void onError(com.facebook.FacebookException error) {
                    resultCallback.onError(AuthProvider.FACEBOOK, error.getMessage());
                }

                @Override
                public void onCancel() {
                    resultCallback.onSuccess(AuthProvider.FACEBOOK);
                }
            });

            // A current, unexpired token skips the login UI; its token is reported and the SDK
            // session is logged out, so the next call runs the full flow again.
            com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();
            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
            if (isLoggedIn) {
                resultCallback.onFailure(AuthProvider.FACEBOOK, accessToken.getToken());
                com.facebook.login.LoginManager.getInstance().logOut();
            } else {
                // Start the login flow
                loginButton.callOnClick();
            }
        }

        /**
         * Must be called from the host's onActivityResult, otherwise the callbacks registered in
         * login never fire.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true at once when the SDK is already initialized with the same id. Otherwise it sets
     * the id, enables auto-init and succeeds only if the SDK then reports itself initialized with
     * that id. An empty id returns false.
     */
    public static boolean loginFacebook(Context context, String facebookSettings) {
        String appSupportId = CountryUtils.getFacebookAppId(context, facebookSettings);
        if (TextUtils.isEmpty(appSupportId)) {
            return false;
        }
        if (appSupportId.equals(com.facebook.FacebookSdk.getApplicationId()) && com.facebook.FacebookSdk.isInitialized()) {
            return true;
        }

        com.facebook.FacebookSdk.setApplicationId(appSupportId);
        com.facebook.FacebookSdk.setAutoInitEnabled(true);
        Logger.log(android.util.Log.INFO, "Facebook", com.facebook.FacebookSdk.getApplicationId());

        boolean success = com.facebook.FacebookSdk.isInitialized() && appSupportId.equals(com.facebook.FacebookSdk.getApplicationId());
        if (!success) {
            return false;
        }

        return true;
    }
}
