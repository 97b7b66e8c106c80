// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): gives the intent for the sign-in screen, which nothing here answers but a test.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("client_id", options.clientId);
    }
}
