/*
 * Assigns the given JobsState and AccountSession to a SalaryDialogFragment's package-visible
 * account and options fields. options must be set before loadCurrencies runs in onCreate.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

public final class SalaryDialogInjector {
  public static void setAccount(SalaryDialogFragment instance, JobsState account) {
    instance.account = account;
  }

  public static void setOptions(SalaryDialogFragment instance, AccountSession options) {
    instance.options = options;
  }
}
