package africa.roam.jobs.model;

import ec.c_2;

public class ResetPasswordRequest {

    @c_2("token")
    public String token;

    @c_2("email")
    public String email;

    @c_2("password")
    public String password;

    @c_2("password_confirmation")
    public String passwordConfirmation;

    /**
     * All values are stored as given. Nothing here checks that password and passwordConfirmation
     * match.
     */
    public ResetPasswordRequest(String token, String email, String password,
                                String passwordConfirmation) {
        this.token = token;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
