package app.jobs.events;

/**
 * Asks for the profile to be loaded again.
 */
public class ProfileListRefreshEvent {

}
