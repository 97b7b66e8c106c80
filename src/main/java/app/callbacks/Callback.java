package app.callbacks;

/**
 * Single-method completion hook with no arguments, so a lambda can implement it.
 */
public interface Callback {

  /**
   * Callback to be called when the event is completed.
   */
  void onComplete();
}
