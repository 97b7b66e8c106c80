/*
 * Static setters store the analytics tracker, the jobs state (as settings) and the account session
 * (as strings) in the first sign-up activity's fields, one field per call.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class SignUpFirstActivityInjector {
  public static void injectFirst(SignUpFirstActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSecond(SignUpFirstActivity instance, JobsState jobsState) {
    instance.settings = jobsState;
  }

  public static void injectThird(SignUpFirstActivity instance,
      AccountSession accountSession) {
    instance.strings = accountSession;
  }
}
