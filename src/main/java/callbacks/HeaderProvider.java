package callbacks;

/**
 * Single-method hook with no arguments for the end of loading, so a lambda can implement it.
 */
public interface HeaderProvider {

  /**
   * Called when loading has finished, whatever its outcome.
   */
  void onFinish();
}
