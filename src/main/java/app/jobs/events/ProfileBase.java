package app.jobs.events;

/**
 * Common type of the profile section events, so one handler can post any of them.
 */
public abstract class ProfileBase {

}
