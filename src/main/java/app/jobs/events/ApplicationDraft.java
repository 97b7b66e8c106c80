package app.jobs.events;

/**
 * Declares no members, so equals and hashCode use object identity.
 */
public class ApplicationDraft {

}
