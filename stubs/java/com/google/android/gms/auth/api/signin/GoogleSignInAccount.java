// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): the signed-in user and the code handed to the app's server.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;
    private final String code;

    /** The code serves as both the server auth code and the id token; it ends with "." + id, as Google knows whose code it is. */
    public GoogleSignInAccount(String id, String email, String givenName, String familyName, String code) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.code = code + "." + id;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getServerAuthCode() {
        return code;
    }

    /**
     * Gives the same value as the server auth code here; the library's two values differ and are
     * null unless requested.
     */
    public String getIdToken() {
        return code;
    }
}
