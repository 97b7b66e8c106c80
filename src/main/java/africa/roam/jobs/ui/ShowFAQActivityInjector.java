/*
 * Copies the analytics tracker into the FAQ activity's tracker field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;

public final class ShowFAQActivityInjector {
  public static void injectFirst(ShowFAQActivity instance, AnalyticsTracker analytics) {
    instance.tracker = analytics;
  }
}
