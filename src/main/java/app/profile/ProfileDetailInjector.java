package app.profile;

import app.api2.JobsState;

/**
 * Stores the injected JobsState in the fragment's jobsState field.
 */
public final class ProfileDetailInjector {
  public static void setAccount(EnquiriesFragment instance, JobsState account) {
    instance.jobsState = account;
  }
}
