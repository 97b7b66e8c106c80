package africa.roam.jobs.model.api.user;

import annotations.ApiKey;

/**
 * Each provider is its own Option. enuguJobs is keyed as "enugu-connect" and not by its field
 * name.
 */
public class LoginOptions {
    @ApiKey("enugu-connect")
    public Option enuguJobs;

    @ApiKey("facebook")
    public Option facebook;

    @ApiKey("google")
    public Option google;

    @ApiKey("linkedin")
    public Option linkedin;

    public static class Option {
        @ApiKey("enabled")
        public boolean enabled;
    }
}
