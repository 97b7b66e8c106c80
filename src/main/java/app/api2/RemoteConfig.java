/*
 * Declares keyed flag and string lookups plus an asynchronous fetch that reports through a
 * two-method callback.
 */
package app.api2;

import android.content.Context;

public interface RemoteConfig {

    boolean isEnabled(String key);

    String getValue(String key);

    void fetch(Context context, FetchCallback callback);

    interface FetchCallback {
        void onUpdated();

        void onDone();
    }
}
