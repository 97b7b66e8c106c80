/*
 * Holds an authorisation code and two client credentials, fixed in the constructor; TaskDispatcher
 * passes all three unchanged, in this order, to a SignInTask.
 */
package app.jobs.events;

/**
 * Asks for a Google authorisation code to be exchanged for an access token.
 */
public class GoogleLoginRequestEvent {

    private String code;
    private String clientId;
    private String clientSecret;

    /**
     * No value is checked here, so null or empty strings reach the task as given.
     */
    public GoogleLoginRequestEvent(String code, String clientId, String clientSecret){

        this.code = code;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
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
}
