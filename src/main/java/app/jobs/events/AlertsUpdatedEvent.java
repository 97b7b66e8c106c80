package app.jobs.events;

/**
 * Posted when a job alert was deleted.
 */
public class AlertsUpdatedEvent {

}
