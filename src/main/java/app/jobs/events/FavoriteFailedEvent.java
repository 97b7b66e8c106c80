package app.jobs.events;

/**
 * Posted when a listing could not be saved or unsaved.
 */
public class FavoriteFailedEvent {

}
