/*
 * Lists the supported countries as enum constants named by upper-case region codes, each with a
 * flag drawable. fromName maps a lower-case domain code back to its constant.
 */
package country;

import android.content.Context;

import com.jobberman.R;

import java.util.Locale;

/**
 * The countries the app knows by domain code, with their flags. The name is the region's name in
 * the language the app is shown in.
 */
public enum CountryInfo {
    NG(R.drawable.ng_flag),
    GH(R.drawable.gh_flag),
    KE(R.drawable.ke_flag),
    UG(R.drawable.ug_flag),
    TZ(R.drawable.tz_flag);

    private final int flagResId;

    CountryInfo(int flagResId) {
        this.flagResId = flagResId;
    }

    /**
     * Takes a lower-case domain code such as "ng"; returns null for a domain the app does not know.
     */
    public static CountryInfo fromName(String name) {
        for (CountryInfo info : values()) {
            // Matches exactly against the lower-cased constant name: "gh" gives GH, while "GH" or
            // null matches nothing and so returns null.
            if (info.name().toLowerCase(Locale.ENGLISH).equals(name)) {
                return info;
            }
        }
        return null;
    }

    public String getName(Context context) {
        // Builds a Locale from the region code alone and names it in the locale of the app's
        // current configuration.
        return new Locale("", name()).getDisplayCountry(context.getResources().getConfiguration().locale);
    }

    public int getFlagResId() {
        return flagResId;
    }
}
