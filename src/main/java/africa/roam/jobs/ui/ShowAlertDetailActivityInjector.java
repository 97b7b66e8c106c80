/*
 * Static setters each copy one supplied dependency into a field of the alert-detail activity: the
 * analytics tracker, the jobs state into presenter, and the account session into
 * favouritesManager.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class ShowAlertDetailActivityInjector {
  public static void injectFirst(ShowAlertDetailActivity instance, AnalyticsTracker analytics) {
    instance.tracker = analytics;
  }

  public static void injectSecond(ShowAlertDetailActivity instance, JobsState jobsState) {
    instance.presenter = jobsState;
  }

  public static void injectThird(ShowAlertDetailActivity instance,
      AccountSession accountSession) {
    instance.favouritesManager = accountSession;
  }
}
