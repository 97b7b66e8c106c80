package app.listings.adapters;

import app.api2.JobsState;

/**
 * Injector for {@link app.listings.adapters.AssessmentAdapter}. Sets its injected fields.
 */
public final class AssessmentAdapterInjector {

  /**
   * Writes the package-private field directly instead of going through the component.
   */
  public static void setRepository(AssessmentAdapter _instance,
      JobsState repository) {
    _instance.repository = repository;
  }
}
