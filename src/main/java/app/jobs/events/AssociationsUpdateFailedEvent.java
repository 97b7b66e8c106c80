package app.jobs.events;

/**
 * Posted when associations could not be saved.
 */
public class AssociationsUpdateFailedEvent {

}
