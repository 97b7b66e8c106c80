package callbacks;

/**
 * Single-method error hook, so a lambda can implement it.
 */
public interface ErrorCallback {

  /**
   * Called when the operation failed.
   *
   * @param error what went wrong
   */
  void onError(Exception error);
}
