/*
 * Four static setters each store one dependency in a field of the job-listing activity: analytics,
 * the API service into userSession, the jobs state into jobRepository and the account session into
 * favouritesStore. Each call writes one field directly and returns.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;

public final class ShowJobListingActivityInjector {
  public static void injectFirst(ShowJobListingActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSecond(ShowJobListingActivity instance,
      ApiService apiService) {
    instance.userSession = apiService;
  }

  public static void injectThird(ShowJobListingActivity instance, JobsState jobsState) {
    instance.jobRepository = jobsState;
  }

  public static void injectFourth(ShowJobListingActivity instance,
      AccountSession accountSession) {
    instance.favouritesStore = accountSession;
  }
}
