package app.jobs.events;

/**
 * Posted when the job alerts could not be loaded.
 */
public class AlertsErrorEvent {

}
