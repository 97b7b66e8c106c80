package app.jobs.events;

/**
 * Posted when a CV was deleted and the CV list reloaded.
 */
public class ProfileLoadedEvent {

}
