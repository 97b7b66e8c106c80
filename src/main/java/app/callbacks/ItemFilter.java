package app.callbacks;

import app.update.AppStatusType;

/**
 * Single-method predicate over AppStatusType values, so a lambda can implement it.
 */
public interface ItemFilter {

  /**
   * Determine whether the {@link AppStatusType AppStatusType} should be accepted.
   *
   * @param item the value to check
   * @return true if the item should be accepted
   */
  boolean accept(AppStatusType item);
}
