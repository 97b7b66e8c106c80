// Stand-in for Smart Lock's CredentialRequest (play-services-auth): a request that nothing here answers.
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {

    public static final class Builder {

        /**
         * Ignores its argument here; the library's request keeps it.
         */
        public Builder setPasswordLoginSupported(boolean supported) {
            return this;
        }

        public Builder setAccountTypes(String... accountTypes) {
            return this;
        }

        public CredentialRequest build() {
            return new CredentialRequest();
        }
    }
}
