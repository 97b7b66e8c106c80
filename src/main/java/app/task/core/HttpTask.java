/*
 * Hands the job queue's retry decision to the subclass's own onFailure answer.
 */
package app.task.core;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import app.jobs.task.ApiTask;

/**
 * A task that calls a plain HTTP endpoint; it says itself whether a failed run is tried again.
 */
public abstract class HttpTask extends ApiTask {

    protected HttpTask(Params params) {
        super(params);
    }

    public abstract void onCancel();

    protected abstract ErrorAction onFailure(Throwable throwable, int runCount, int maxRunCount);

    @Override
    public void onAdded() {
    }

    /**
     * Any answer other than RETRY, including null, cancels the job. runCount and maxRunCount pass
     * through unchanged, so onFailure can decide by attempt number.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return onFailure(throwable, runCount, maxRunCount) == ErrorAction.RETRY ? RetryConstraint.RETRY : RetryConstraint.CANCEL;
    }
}
