// Stand-in for Firebase Instance ID (firebase-iid): no registration with Firebase; the token is this setting, which a test may change.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    /** The push token handed out. */
    public static String token = "instance-id-token";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Set here; the library's is null until generated.
        return token;
    }
}
