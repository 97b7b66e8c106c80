/*
 * Declares an empty public class with no fields or methods of its own.
 */
package app.jobs.events;

public class CourseEnrollment {

}
