package app.jobs.events;

/**
 * Asks for the user's job alerts to be loaded.
 */
public class FetchAlertsEvent {

}
