/*
 * Wraps the job queue's Params around one priority; build() returns this same object rather than a
 * copy.
 */
package app.jobs.builder;

import com.birbit.android.jobqueue.Params;

// The queue parameters a task is built with; only the priority is ever set
public class TaskBuilder extends Params {

    public TaskBuilder(int priority) {
        super(priority);
    }

    public Params build() {
        return this;
    }
}
