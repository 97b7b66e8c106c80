// Stand-in for the Facebook SDK's GraphRequest (facebook-core): the "me" request answers from this setting, which a test may set, and never calls the Graph API.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    /** The profile the "me" request answers with; null answers with no profile. */
    public static JSONObject me;

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        // Answers at once on the calling thread, where the SDK's request completes later.
        callback.onCompleted(me, new GraphResponse());
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
