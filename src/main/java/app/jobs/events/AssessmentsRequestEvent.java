package app.jobs.events;

/**
 * Asks for the user's assessments to be loaded.
 */
public class AssessmentsRequestEvent {

}
