/*
 * Defines a context element that intercepts a ResultCallback, returning a callback for it, and is
 * later asked to release it; KEY looks the element up through CoroutineContext.get.
 */
package app.continuation;

public interface ContextInterceptor extends CoroutineContext.Element {

    InterceptorKey KEY = InterceptorKey.INSTANCE;

    <T> ResultCallback<T> intercept(ResultCallback<? super T> continuation);

    void releaseContinuation(ResultCallback<?> continuation);

    final class InterceptorKey implements Key<ContextInterceptor> {
        static final InterceptorKey INSTANCE = new InterceptorKey();

        private InterceptorKey() {
        }
    }
}
