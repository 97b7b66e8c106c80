package app.jobs.events;

/**
 * Posted when the profile was loaded again.
 */
public class ProfileChangedEvent {

}
