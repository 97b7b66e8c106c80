/*
 * Extends ProfileBase without adding any fields or methods.
 */
package app.jobs.events;

public class ProfileExtras extends ProfileBase {

}
