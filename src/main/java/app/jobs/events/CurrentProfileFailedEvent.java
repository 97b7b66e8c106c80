package app.jobs.events;

/**
 * Posted when the CV list could not be reloaded.
 */
public class CurrentProfileFailedEvent {

}
