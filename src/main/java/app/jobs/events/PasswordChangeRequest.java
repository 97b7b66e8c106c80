/*
 * Carries the new password; TaskDispatcher passes it unchanged to an UpdatePasswordTask, with no
 * checks here.
 */
package app.jobs.events;

/**
 * Asks for the password to be changed to the given one.
 */
public class PasswordChangeRequest {

    private String newPassword;

    public PasswordChangeRequest(String newPassword){

        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
