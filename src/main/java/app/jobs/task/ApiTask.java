/*
 * Maps the job queue's Job callbacks onto this app's hooks: onRun calls run, which calls execute;
 * onCancel calls onFailure, which calls onError; getRetryLimit reads getRetryCount.
 */
package app.jobs.task;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import app.inject.ActivityInjector;

/**
 * A job of the task queue. The queue injects it through accept(), runs run() off the main thread,
 * runs it again after a Throwable until getRetryCount() runs are used up and then calls
 * onFailure(). The hooks are chained so a task can override either name of each.
 */
public abstract class ApiTask extends Job {

    protected ApiTask(Params params) {
        super(params);
    }

    public void run() throws Exception {
        execute();
    }

    public void execute() throws Exception {
    }

    public void accept(ActivityInjector injector) {
        inject(injector);
    }

    public void inject(ActivityInjector injector) {
    }

    /**
     * code is the queue's cancel reason passed on from onCancel, not an HTTP status.
     */
    protected void onFailure(int code, Throwable throwable) {
        onError(code, throwable);
    }

    protected void onError(int code, Throwable throwable) {
    }

    protected int getRetryCount() {
        return DEFAULT_RETRY_LIMIT;
    }

    /**
     * Returns the context the queue hands the job, which is application-wide rather than a
     * screen's.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        run();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        onFailure(cancelReason, throwable);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every Throwable gets RETRY whatever its type or the run count, so only getRetryLimit()
        // stops the reruns.
        return RetryConstraint.RETRY;
    }

    @Override
    protected int getRetryLimit() {
        return getRetryCount();
    }
}
