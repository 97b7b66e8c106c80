package app.jobs.events;

/**
 * Posted when the job alerts were loaded and stored.
 */
public class AlertsChangedEvent {

}
