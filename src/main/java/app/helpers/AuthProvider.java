/*
 * Maps each provider to a lowercase string value and back; ENUGU_JOBS is the only constant whose
 * value is not its lowercased name.
 */
package app.helpers;

public enum AuthProvider {
    EMAIL_PASSWORD,
    FACEBOOK,
    GOOGLE,
    LINKEDIN,
    ENUGU_JOBS;

    /**
     * Matching is exact and case-sensitive, so "google" gives GOOGLE but "Google" or null gives
     * null.
     */
    public static AuthProvider fromValue(String value) {
        for (AuthProvider provider : values()) {
            if (provider.getValue().equals(value))
                return provider;
        }
        return null;
    }

    public String getValue() {
        if (this == ENUGU_JOBS) {
            return "enugu-connect";
        }
        return this.toString().toLowerCase();
    }

}
