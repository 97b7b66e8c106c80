/*
 * Sets JobAlertAdapter's two package-private injected fields, repository and tracker, from outside
 * the class.
 */
package app.listings.adapters;

import app.api2.AccountSession;
import app.api2.JobsState;

/**
 * Injector for {@link app.listings.adapters.JobAlertAdapter}. Sets its injected fields.
 */
public final class JobAlertInjector {

  public static void setRepository(JobAlertAdapter _instance, JobsState repository) {
    _instance.repository = repository;
  }

  public static void setTracker(JobAlertAdapter _instance, AccountSession tracker) {
    _instance.tracker = tracker;
  }
}
