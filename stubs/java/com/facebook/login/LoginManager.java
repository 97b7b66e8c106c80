// Stand-in for the Facebook SDK's LoginManager (facebook-login): logs in with no Facebook host; the token is this setting (a test may set it), else one made from the app id.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

public class LoginManager {
    /** The token the next login hands back; when null, one made from the app id. */
    public static String loginToken;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logIn(FacebookCallback<LoginResult> callback) {
        String token = loginToken != null ? loginToken : "facebook-token-" + FacebookSdk.getApplicationId();
        AccessToken accessToken = new AccessToken(token, false);
        AccessToken.setCurrentAccessToken(accessToken);
        // Succeeds at once with no login screen; the SDK's login answers later through its
        // callback manager.
        callback.onSuccess(new LoginResult(accessToken));
    }
}
