/*
 * Assigns the given JobsState to the package-visible account field of a SavedJobsFragment.
 */
package app.profile;

import app.api2.JobsState;

public final class SavedJobsInjector {
  public static void setAccount(SavedJobsFragment instance, JobsState account) {
    instance.account = account;
  }
}
