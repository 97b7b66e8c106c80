/*
 * Declares an empty public class that carries no data and defines no behaviour.
 */
package app.jobs.events;

public class InterviewSlot {

}
