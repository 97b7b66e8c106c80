// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth): signs in with no Google host; the account is this setting (a test may set it), else one made from the requested client id.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The account the next sign-in hands back; when null, one made from the last client id asked for. */
    public static GoogleSignInAccount account;

    private static GoogleSignInOptions lastOptions;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        lastOptions = options;
        return new GoogleSignInClient(options);
    }

    /** A missing result (the sign-in screen was left) fails as cancelled, as the real one does. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        // Any non-null intent succeeds here, whatever it holds; the library reads the account or
        // the failure from the intent.
        if (account != null) {
            return Tasks.forResult(account);
        }
        String clientId = lastOptions != null ? lastOptions.clientId : null;
        return Tasks.forResult(new GoogleSignInAccount("google-user", "google.user@example.com", "Google", "User",
                "google-code-" + clientId));
    }
}
