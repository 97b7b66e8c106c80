/*
 * Carries a SignUpRequest alongside a token string; both fields are final, so the constructor sets
 * each once and the getters only read them.
 */
package app.jobs.events;

import africa.roam.jobs.model.SignUpRequest;

public class SignUpPayload {

    private final SignUpRequest request ;
    private final String token ;

    public SignUpPayload(SignUpRequest request, String token) {

        this.request = request;
        this.token = token;
    }

    public SignUpRequest getRequest() {

        return request;
    }

    public String getToken() {

        return token;
    }
}
