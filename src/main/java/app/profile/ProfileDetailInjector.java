package app.profile;

import app.api2.JobsState;

/**
 * Stores the injected JobsState in the fragment's presenter field.
 */
public final class ProfileDetailInjector {
  public static void setAccount(EnquiriesFragment instance, JobsState account) {
    instance.presenter = account;
  }
}
