package africa.roam.jobs.model;

import ec.c_2;

/**
 * Carries only the email address for a password reset.
 */
public class PasswordResetEmailRequest {

    @c_2("password_reset_email")
    public String email;

    public PasswordResetEmailRequest(String email) {
        this.email = email;
    }

}
