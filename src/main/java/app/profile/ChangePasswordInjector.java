/*
 * Assigns the given JobsState to the package-visible account field of a ChangePasswordFragment.
 */
package app.profile;

import app.api2.JobsState;

public final class ChangePasswordInjector {
  public static void setAccount(ChangePasswordFragment instance, JobsState account) {
    instance.account = account;
  }
}
