/*
 * Declares an empty public class with no fields or methods.
 */
package app.jobs.events;

public class ResumeUpload {

}
