/*
 * Extends ProfileBase without adding any fields or methods of its own.
 */
package app.jobs.events;

public class EducationDetail extends ProfileBase {

}
