// Stand-in for Auth (play-services-auth): Smart Lock for Passwords with no Google host; saving always succeeds.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Both calls succeed at once; the real save may instead need the user to resolve it.
 */
public final class Auth {
    public static final Api<Object> CREDENTIALS_API = new Api<>();

    public static final CredentialsApi CredentialsApi = new CredentialsApi() {
        @Override
        public PendingResult<Status> save(GoogleApiClient client, Credential credential) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> disableAutoSignIn(GoogleApiClient client) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };
}
