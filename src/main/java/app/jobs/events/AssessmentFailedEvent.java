package app.jobs.events;

/**
 * Posted when the assessment enquiry could not be sent.
 */
public class AssessmentFailedEvent {

}
