/*
 * Carries one message string, set by the constructor and returned unchanged, null included, by
 * getMessage().
 */
package app.jobs.events;

/**
 * Posted with the error message when the password could not be changed.
 */
public class PasswordChangeErrorEvent {

    private String message;

    public PasswordChangeErrorEvent(String message){

        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
