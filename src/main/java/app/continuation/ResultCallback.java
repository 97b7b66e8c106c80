/*
 * Receives a result through resumeWith and exposes the context it belongs to.
 */
package app.continuation;

public interface ResultCallback<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
