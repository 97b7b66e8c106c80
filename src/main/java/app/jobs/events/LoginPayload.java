/*
 * Carries a LoginOptions object together with a token string; both fields are final, so the
 * constructor sets each exactly once.
 */
package app.jobs.events;

import africa.roam.jobs.model.api.user.LoginOptions;

public class LoginPayload {

    private final LoginOptions options ;
    private final String token ;

    /**
     * The options come first and the token second.
     */
    public LoginPayload(LoginOptions options, String token){

        this.options = options;
        this.token = token;
    }

    public String getToken(){

        return token;
    }

    public LoginOptions getOptions(){
        return options;
    }
}
