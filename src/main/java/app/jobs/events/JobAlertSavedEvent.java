package app.jobs.events;

/**
 * Posted when a job alert was saved.
 */
public class JobAlertSavedEvent {

}
