package callbacks;

/**
 * Single-method hook with no arguments for a status that needs no screen, so a lambda can implement it.
 */
public interface DismissCallback {

  /**
   * Called when there is nothing to show and the caller may carry on.
   */
  void onDismiss();
}
