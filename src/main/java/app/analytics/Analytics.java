/*
 * Turns each analytics call into one debug log line under the Analytics tag, with the arguments
 * joined by spaces.
 */
package app.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Sink of the app's analytics: timings, events and named log events. Nothing is sent anywhere;
 * each one is written to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public void trackTiming(String source, String endpoint, String label, int milliseconds,
                            Map<String, String> params) {
        // params prints through Map.toString, for example {screen=Find}, or as null when none is
        // given; milliseconds gets an ms suffix.
        Log.d(TAG, "timing " + source + " " + endpoint + " " + label + " " + milliseconds + "ms " + params);
    }

    public void trackEvent(String category, String action, String label, Map<String, String> params) {
        Log.d(TAG, "event " + category + " " + action + " " + label + " " + params);
    }

    public void logEvent(String name, Map<String, String> params) {
        Log.d(TAG, "log " + name + " " + params);
    }
}
