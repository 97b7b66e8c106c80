/*
 * Assigns the given analytics tracker to the reset-password activity's tracker field.
 */
package africa.roam.jobs.ui;

import app.api2.AnalyticsTracker;

public final class ResetPasswordActivityInjector {
  public static void injectFirst(ResetPasswordActivity instance, AnalyticsTracker analytics) {
    instance.tracker = analytics;
  }
}
