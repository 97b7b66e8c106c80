package app.jobs.events;

/**
 * Posted when a CV could not be deleted or the CV list not reloaded.
 */
public class ProfileLoadFailedEvent {

}
