/*
 * Flag images and host-based country defaults, built on the shared country utilities. A flag is
 * found by building a drawable name from the country code, and the ng flag drawables are used when
 * no such drawable exists.
 */
package app.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.jobberman.R;

import java.util.HashMap;
import java.util.Map;

public class CountryFlags extends CountryUtils {

    /**
     * Builds a new map on each call; keys carry the shared prefix, so "ng" becomes
     * "country_support_ng".
     */
    public static Map<String, Boolean> getSupportedFlagMap() {
        Map<String, Boolean> supportedCountries = new HashMap<>();
        supportedCountries.put(getPrefixedKey("ng"), true);
        supportedCountries.put(getPrefixedKey("gh"), true);
        return supportedCountries;
    }

    /**
     * The "com.gh" test must come first because those hosts also contain "com"; every other host,
     * with or without "com", gets "ng".
     */
    public static String getCountryCodeForHost(String hostName) {
        String defaultCountryCode;
        if (hostName.contains("com.gh")) {
            defaultCountryCode = "gh";
        } else if (hostName.contains("com")) {
            defaultCountryCode = "ng";
        } else {
            defaultCountryCode = "ng";
        }
        return defaultCountryCode;
    }

    /**
     * Lowercases the code and looks up "<code>_flag", so "GH" finds gh_flag; getIdentifier returns
     * 0 when the drawable is missing, which selects ng_flag.
     */
    public static Drawable getFlag(Context context, String countryCode) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_flag", countryCode.toLowerCase()), "drawable", context.getPackageName());

        if (resId == 0)
            resId = R.drawable.ng_flag;

        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }

    public static Drawable getRoundedFlag(Context context, String countryCode) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_flag_rounded", countryCode.toLowerCase()), "drawable", context.getPackageName());
        if (resId == 0) {

            resId = R.drawable.ng_flag_rounded;
        }
        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }
}
