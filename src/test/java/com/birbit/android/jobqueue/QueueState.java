package com.birbit.android.jobqueue;

/**
 * Asks a task queue, on its own thread, whether it has finished its jobs. Its count() leaves out the jobs that
 * are running, so a job counts as finished only once its consumer is idle again.
 */
public final class QueueState {

    private QueueState() {
    }

    /** Called off the main thread, which the queue refuses. */
    public static boolean finished(JobManager queue) throws Throwable {
        boolean[] finished = new boolean[1];
        queue.internalRunInJobManagerThread(() -> finished[0] = queue.jobManagerThread.count() == 0
                && queue.jobManagerThread.consumerManager.areAllConsumersIdle());
        return finished[0];
    }
}
