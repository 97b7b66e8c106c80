/*
 * Holds a single message string fixed at construction; getMessage() returns it exactly as passed
 * in.
 */
package app.jobs.events;

/**
 * Posted with the server's message when the password was changed.
 */
public class PasswordChangeFailedEvent {

    private String message;

    public PasswordChangeFailedEvent(String message){

        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
