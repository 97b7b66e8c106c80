/*
 * FindActivity implements onRetry by posting an event on the default EventBus.
 */
package app.host;

/**
 * Implemented by an activity that reloads the saved listings when a fragment finds none loaded.
 */
public interface RetryHost {

    void onRetry();
}
