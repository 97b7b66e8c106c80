/*
 * Gson model of which login providers are enabled, with one Option per JSON key, each carrying a
 * single enabled flag.
 */
package africa.roam.jobs.model.api.user;

import com.google.gson.annotations.SerializedName;

public class LoginOptions {
    /**
     * The "enugu-connect" key maps to the field named enuguJobs.
     */
    @SerializedName("enugu-connect")
    public Option enuguJobs;

    @SerializedName("facebook")
    public Option facebook;

    @SerializedName("google")
    public Option google;

    @SerializedName("linkedin")
    public Option linkedin;

    public static class Option {
        @SerializedName("enabled")
        public boolean enabled;
    }
}
