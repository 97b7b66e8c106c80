package app.profile;

import app.api2.JobsState;

/**
 * Provides injection methods for the CountryPickerDialog class.
 */
public final class CountryPickerInjector {

  /**
   * Sets the package-private jobStore field directly. It must run before a2 reads jobStore.
   */
  public static void inject(CountryPickerDialog obj,
      JobsState jobStore) {

    obj.jobStore = jobStore;

  }

}
