/*
 * HttpTask turns RETRY into a rerun and FAIL into cancelling the job.
 */
package app.task.core;

// What the queue does after a run of an HttpTask threw
public enum ErrorAction {
    RETRY,
    FAIL
}
