/*
 * Holds code, client id, client secret and redirect URI, fixed in the constructor; TaskDispatcher
 * passes all four, in this order, to a LinkedInTokenTask.
 */
package app.jobs.events;

/**
 * Asks for a LinkedIn authorisation code to be exchanged for an access token.
 */
public class LinkedinTokenEvent {

    private String code;
    private String clientId;
    private String clientSecret;
    private String redirectUri;

    /**
     * All four parameters are strings, so swapping two arguments still compiles; the order here is
     * the order the task receives.
     */
    public LinkedinTokenEvent(String code, String clientId, String clientSecret, String redirectUri){

        this.code = code;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
    }

    public String getCode() {
        return code;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}
