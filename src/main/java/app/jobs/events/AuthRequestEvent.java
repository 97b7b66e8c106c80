/*
 * Holds provider, token and domain, fixed in the constructor and exposed only through getters;
 * TaskDispatcher hands them, in that order, to a SocialLoginTask.
 */
package app.jobs.events;

/**
 * Asks for a log-in with a social provider's token in the given country domain.
 */
public class AuthRequestEvent {

    private String provider;
    private String token;
    private String domain;

    public AuthRequestEvent(String provider, String token, String domain){

        this.provider = provider;
        this.token = token;
        this.domain = domain;
    }

    public String getProvider() {
        return provider;
    }

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
