/*
 * Stores optional-update state in a private SharedPreferences file named after the package. It
 * keeps a flag marking that an optional update exists and a snooze time in epoch milliseconds.
 * Both are cleared whenever the installed version code differs from the stored one.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

public class AppStatusPreferences {

    private SharedPreferences prefs;

    /**
     * Passing -1 skips the version comparison, so the stored state is kept.
     */
    public AppStatusPreferences(Context context) {
        this(context, -1);
    }

    public AppStatusPreferences(Context context, int currentVersionCode) {
        prefs = context.getSharedPreferences(context.getPackageName() + ".app_status", Context.MODE_PRIVATE);

        //compare version codes
        if (currentVersionCode >= 0) {
            int p = prefs.getInt("version_code", 0);

            // For example, a stored 5 and a current 6 removes the flag and the snooze time and
            // stores 6; on a first run, the stored value reads as the default 0.
            if (p != currentVersionCode) {
                //reset the stored optional update state
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("show_optional_update_date");
                editor.putInt("version_code", currentVersionCode);
                editor.remove("optional_update");
                editor.apply();
            }
        }
    }

    private boolean isOptionalUpdate() {
        return prefs.getBoolean("optional_update", false);
    }

    public long getOptionalUpdateDate() {
        return prefs.getLong("show_optional_update_date", 0);
    }

    public void setOptionalUpdate(boolean value) {
        prefs.edit().putBoolean("optional_update", value).apply();
    }

    public void clearOptionalUpdateDate() {
        prefs.edit().putLong("show_optional_update_date", 0).apply();
    }

    public void snoozeOptionalUpdate() {
        //set date for one week
        long defaultMillis = 1000 * 60 * 60 * 24 * 7;
        long time = System.currentTimeMillis() + defaultMillis;
        prefs.edit().putLong("show_optional_update_date", time).apply();
    }

    public boolean hasNoOptionalUpdateDate() {
        boolean none = getOptionalUpdateDate() == 0;

        return none;
    }

    public boolean shouldShowOptionalUpdate(boolean override) {
        // A cleared date of 0 is before the current time, so a flagged update shows unless it is
        // snoozed into the future or override is set.
        return isOptionalUpdate() && (override || getOptionalUpdateDate() < System.currentTimeMillis());
    }
}
