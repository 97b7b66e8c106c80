package app.jobs.tasks;

// Posted as a sticky event when the featured listings could not be refreshed
public class PlaceholderEvent {
}
