package di.scoped;

/** A provider implementation that uses double-check locking to cache its value. */
public final class ScopedProvider<T> implements javax.inject.Provider<T> {
  /**
   * Sentinel that is distinct from every possible result, so a null result is cached like any
   * other.
   */
  private static final Object UNINITIALIZED = new Object();

  /**
   * Factory method to create a scoped provider.
   *
   * @param delegate the delegate provider whose value is cached
   * @return a scoped provider. As an optimization, if {@code delegate} is an instance of this class
   *     {@code delegate} will be returned directly.
   */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> of(P delegate) {
    dagger.internal.Preconditions.checkNotNull(delegate);
    // Wrapping an existing ScopedProvider again would add a second lock and cache for nothing.
    return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider<T>(delegate);
  }

  private volatile javax.inject.Provider<T> delegate;
  private volatile Object instance = UNINITIALIZED; // Lazy value.

  private ScopedProvider(javax.inject.Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Fail if the cache value is not resolved to a single instance.
   *
   * <p>Throw a {@link IllegalStateException} if the cached value was set with a different value in
   * the same provider or else return {@code newValue}.
   */
  public static Object resolve(Object currentValue, Object newValue) {
    // A recursive get() on the same thread can set instance before the outer call returns. Both
    // calls must have produced the very same object.
    if (currentValue != UNINITIALIZED && currentValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }

  @Override
  public T get() {
    // One volatile read on the fast path. Once initialized, no lock is taken.
    Object lazy = instance;

    if (lazy == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have finished initializing since the
        // first check.
        lazy = instance;
        if (lazy == UNINITIALIZED) {
          lazy = delegate.get();
          // instance is published only after the delegate returns, so readers see either the
          // sentinel or the final value.
          instance = resolve(instance, lazy);
          // Null out the reference to the provider. We are never going to need it again, so we can
          // make it eligible for GC.
          delegate = null;
        }
      }
    }
    return (T) lazy;
  }
}
