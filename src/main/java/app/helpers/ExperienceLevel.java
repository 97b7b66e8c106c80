/*
 * Maps experience labels to constants that carry a colour resource, so a label read from text can
 * be turned into a level and a colour.
 */
package app.helpers;

import android.text.TextUtils;

import com.jobberman.R;

public enum ExperienceLevel {
    BEGINNER("beginner", R.color.beginner),
    INTERMEDIATE("intermediate", R.color.intermediate),
    EXPERIENCED("experienced", R.color.experienced),
    PROFICIENT("proficient", R.color.proficient),
    PENDING("pending", R.color.pending),

    /**
     * Fallback returned by fromLabel for empty or unmatched labels.
     */
    UNKNOWN("unknown", R.color.black_80),
    EXPERT("expert", R.color.expert);

    private final String label;
    private final int colorRes;

    ExperienceLevel(String label, int colorRes) {
        this.label = label;
        this.colorRes = colorRes;
    }

    /**
     * Returns the experience level matching the given label.
     *
     * @param label the experience level label
     * @return the experience enumeration that matches, or UNKNOWN
     */
    public static ExperienceLevel fromLabel(String label) {
        // A null or empty label returns UNKNOWN before the loop, so toLowerCase is never called on
        // null.
        if (TextUtils.isEmpty(label)) {
            return UNKNOWN;
        }

        for (ExperienceLevel experienceLevel : values()) {
            // The input is lowercased but the stored labels are not, so "Expert" matches EXPERT,
            // and any other text falls through to UNKNOWN.
            if (experienceLevel.label.equals(label.toLowerCase())) {
                return experienceLevel;
            }
        }

        return UNKNOWN;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Returns the label, so fromLabel(level.toString()) gives back the same level.
     */
    @Override
    public String toString() {
        return label;
    }
}
