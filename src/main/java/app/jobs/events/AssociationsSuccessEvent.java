package app.jobs.events;

/**
 * Posted when an association was deleted.
 */
public class AssociationsSuccessEvent {

}
