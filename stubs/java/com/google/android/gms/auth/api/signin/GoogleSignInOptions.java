// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): keeps the client id a sign-in asks a code or token for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    final String clientId;

    private GoogleSignInOptions(String clientId) {
        this.clientId = clientId;
    }

    public static final class Builder {
        private String clientId;

        public Builder(GoogleSignInOptions options) {
            this.clientId = options.clientId;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.clientId = serverClientId;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.clientId = serverClientId;
            return this;
        }

        /**
         * Ignored here; the library adds the email scope, and without it the account has no e-mail
         * address.
         */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(clientId);
        }
    }
}
