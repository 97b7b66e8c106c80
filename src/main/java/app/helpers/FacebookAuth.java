package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.login.widget.LoginButton;
import com.jobberman.R;

public class FacebookAuth {

    public static class FacebookLoginHandler {
        /**
         * Results must come back to this same instance, so onActivityResult forwards them here.
         */
        private final com.facebook.f_2 callbackManager = com.facebook.f_2.a_2.a();

        public void login(final Context context, LoginButton loginButton, String facebookSettings, final ResultCallback
                resultCallback) {
            // No login is attempted when no app id can be configured for these settings.
            if (!loginFacebook(context, facebookSettings)) {
                resultCallback.onError(AuthProvider.FACEBOOK, context.getString(R.string.error_generic));
                return;
            }
            loginButton.setPermissions("email");
            loginButton.A(callbackManager, new com.facebook.i_2<i5.o_2>() {
                @Override
                public void a(i5.o_2 loginResult) {
                    resultCallback.onFailure(AuthProvider.FACEBOOK, loginResult.a().q());
                    i5.m_2.e().m();
                }

                @Override
                public void b(com.facebook.k_2 error) {
                    resultCallback.onError(AuthProvider.FACEBOOK, error.getMessage());
                }

                @Override
                public void onCancel() {
                    resultCallback.onSuccess(AuthProvider.FACEBOOK);
                }
            });

            com.facebook.a_2 accessToken = com.facebook.a_2.g();
            // A token that passes this check skips the login flow and is reported at once.
            boolean isLoggedIn = accessToken != null && !accessToken.t();
            if (isLoggedIn) {
                resultCallback.onFailure(AuthProvider.FACEBOOK, accessToken.q());
                i5.m_2.e().m();
            } else {
                // Start the login flow
                loginButton.callOnClick();
            }
        }

        /**
         * Call from the hosting activity's onActivityResult, otherwise results never reach the
         * callbacks registered on the button.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            callbackManager.h0(requestCode, resultCode, data);
        }
    }

    /**
     * Returns false when no app id is configured; skips setting the id again when the SDK already
     * reports the same one.
     */
    public static boolean loginFacebook(Context context, String facebookSettings) {
        String appSupportId = CountryUtils.getFacebookAppId(context, facebookSettings);
        if (TextUtils.isEmpty(appSupportId)) {
            return false;
        }
        if (appSupportId.equals(com.facebook.o_2.f()) && com.facebook.o_2.u()) {
            return true;
        }

        com.facebook.o_2.C(appSupportId);
        com.facebook.o_2.D(true);
        Logger.log(android.util.Log.INFO, "Facebook", com.facebook.o_2.f());

        // The id is checked again after setting it, so a mismatch still returns false.
        boolean success = com.facebook.o_2.u() && appSupportId.equals(com.facebook.o_2.f());
        if (!success) {
            return false;
        }

        return true;
    }
}
