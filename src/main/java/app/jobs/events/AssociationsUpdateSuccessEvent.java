package app.jobs.events;

/**
 * Posted when associations were saved.
 */
public class AssociationsUpdateSuccessEvent {

}
