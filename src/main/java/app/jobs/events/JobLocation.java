/*
 * Declares an empty public class that holds no state and defines no methods.
 */
package app.jobs.events;

public class JobLocation {

}
