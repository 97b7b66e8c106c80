package app.profile;

import app.api2.JobsState;

/**
 * Provides injection methods for the JobListFragment class.
 */
public final class JobListFragmentInjector {

  /**
   * Sets the package-private jobStore field directly, before any screen method reads it.
   */
  public static void inject(JobListFragment obj, JobsState jobStore) {
    obj.jobStore = jobStore;
  }
}
