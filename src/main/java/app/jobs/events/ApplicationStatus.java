/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.jobs.events;

public class ApplicationStatus {

}
