/*
 * Only HIGH exists, worth 10; getValue() yields the int priority the queue compares.
 */
package app.jobs.task;

// Queue priority of a task; a higher value runs first
public enum Priority {
    HIGH(10);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
