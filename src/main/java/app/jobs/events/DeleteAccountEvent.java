package app.jobs.events;

/**
 * Asks for the user's account to be deleted.
 */
public class DeleteAccountEvent {

}
