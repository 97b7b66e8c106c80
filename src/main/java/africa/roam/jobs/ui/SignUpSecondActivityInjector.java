/*
 * Static setters store four dependencies in the second sign-up activity: analytics, the jobs state
 * as settings, the profile API as authService and the account session as strings. Each call writes
 * exactly one field.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class SignUpSecondActivityInjector {
  public static void injectFirst(SignUpSecondActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSecond(SignUpSecondActivity instance, JobsState jobsState) {
    instance.settings = jobsState;
  }

  public static void injectThird(SignUpSecondActivity instance, ProfileApi authService) {
    instance.authService = authService;
  }

  public static void injectFourth(SignUpSecondActivity instance,
      AccountSession accountSession) {
    instance.strings = accountSession;
  }
}
