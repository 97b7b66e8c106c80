// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf, not served): hands the connection back untimed.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
