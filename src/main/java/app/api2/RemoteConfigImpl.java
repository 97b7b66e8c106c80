/*
 * Supplies default remote config values and adapts the base class's fetch-and-activate flow to the
 * simpler RemoteConfig callback. The defaults combine the supported country flag entries with
 * resume MIME types, a deprecation flag and advert settings. getValue and isEnabled read through
 * the base class's typed getters. fetch maps a failure or an unchanged result to onDone and an
 * activation to onUpdated, with caching turned on and a 3600-second expiry.
 */
package app.api2;

import android.content.Context;
import android.util.Log;

import app.config.RemoteConfigBase;
import app.helpers.CountryFlags;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class RemoteConfigImpl extends RemoteConfigBase implements RemoteConfig, Serializable {

    @Override
    protected TreeMap<String, Object> getDefaults() {
        final TreeMap<String, Object> defaults = new TreeMap<>();
        // Keys are cast to String, so a non-String key in the flag map would throw
        // ClassCastException here.
        for (Map.Entry<?, ?> entry : CountryFlags.getSupportedFlagMap().entrySet()) {
            defaults.put((String) entry.getKey(), entry.getValue());
        }
        // The MIME types are held as one comma-separated string, not as a list.
        defaults.put("resume_mime_types", "application/pdf, application/msword, application/vnd.openxmlformats-officedocument.wordprocessingml.document, text/rtf");
        defaults.put("version_deprecated", false);
        defaults.put("advert_index", 5);
        defaults.put("advert_enabled", true);
        return defaults;
    }

    @Override
    public String getValue(String key) {
        return getString(key);
    }

    @Override
    public void fetch(Context context, final FetchCallback fetchCallback) {
        fetchAndActivate(context, new RemoteConfigCallback() {
            @Override
            public void onFailure(Exception ex) {
                Log.w("RemoteConfigImpl", "Error fetching remote config: " + ex.getMessage());
                fetchCallback.onDone();
            }

            @Override
            public void onUnchanged() {
                fetchCallback.onDone();
            }

            @Override
            public void onFetchTask(RemoteConfigBase remoteConfig, com.google.android.gms.tasks.Task<Void> task) {

            }

            @Override
            public void onActivated(RemoteConfigBase remoteConfig) {
                fetchCallback.onUpdated();
            }
        });
    }

    @Override
    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    @Override
    protected int getCacheExpirySeconds() {
        // 3600 seconds is one hour.
        return 3600;
    }

    @Override
    protected boolean useCache() {
        return true;
    }
}
