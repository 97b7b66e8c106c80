package app.jobs.events;

/**
 * Posted when a job alert could not be deleted.
 */
public class DeleteFailedEvent {

}
