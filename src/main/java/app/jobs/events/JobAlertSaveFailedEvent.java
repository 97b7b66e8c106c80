package app.jobs.events;

/**
 * Posted when a job alert could not be saved.
 */
public class JobAlertSaveFailedEvent {

}
