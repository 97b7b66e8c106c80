/*
 * Defines a context searched by typed Key, where each Element is itself a context.
 */
package app.continuation;

public interface CoroutineContext {

     <E extends Element> E get(Key<E> key);

     interface Key<E extends Element> {
     }

     interface Element extends CoroutineContext {
     }
}
