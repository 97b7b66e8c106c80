/*
 * Subclasses supply a defaults map and every read looks the key up in it again; fetchAndActivate
 * calls back synchronously.
 */
package app.config;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.TreeMap;

/**
 * Remote settings with their defaults. No remote source is reachable, so every value is the
 * default the subclass supplies, and a fetch always reports that nothing changed.
 */
public abstract class RemoteConfigBase {

    protected abstract TreeMap<String, Object> getDefaults();

    protected abstract int getCacheExpirySeconds();

    protected abstract boolean useCache();

    /**
     * An unknown key gives "".
     */
    public String getString(String key) {
        Object value = getDefaults().get(key);
        // String.valueOf turns any stored object into text, for example Boolean.TRUE into "true".
        return value != null ? String.valueOf(value) : "";
    }

    /**
     * An unknown key gives false.
     */
    public boolean getBoolean(String key) {
        // Only text equal to "true", ignoring case, gives true, so a stored 1 reads as "1" and
        // gives false.
        return Boolean.parseBoolean(getString(key));
    }

    public void fetchAndActivate(Context context, RemoteConfigCallback callback) {
        // Runs on the caller's thread before returning; the context is ignored and no other
        // callback method is called here.
        callback.onUnchanged();
    }

    public interface RemoteConfigCallback {
        void onFailure(Exception ex);

        void onUnchanged();

        void onFetchTask(RemoteConfigBase remoteConfig, Task<Void> task);

        void onActivated(RemoteConfigBase remoteConfig);
    }
}
