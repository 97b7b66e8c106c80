/*
 * Assigns the given JobsState to a ChoiceDialogFragment's listingLookups field and the
 * AccountSession to its profileLookups field.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

public final class ChoicePickerInjector {
  public static void setAccount(ChoiceDialogFragment instance, JobsState account) {
    instance.listingLookups = account;
  }

  public static void setOptions(ChoiceDialogFragment instance, AccountSession options) {
    instance.profileLookups = options;
  }
}
