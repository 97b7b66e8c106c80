/*
 * Two static setters copy the analytics tracker and the jobs state into the alerts activity's
 * tracker and presenter fields.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

public final class ShowAlertsActivityInjector {
  public static void injectFirst(ShowAlertsActivity instance, AnalyticsTracker analytics) {
    instance.tracker = analytics;
  }

  public static void injectSecond(ShowAlertsActivity instance, JobsState jobsState) {
    instance.presenter = jobsState;
  }
}
