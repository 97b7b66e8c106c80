/*
 * Extends ProfileChangedEvent without adding any fields or methods.
 */
package app.jobs.events;

public class TravelPreference extends ProfileChangedEvent {

}
