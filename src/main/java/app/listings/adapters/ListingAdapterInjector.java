/*
 * Sets ListingAdapter's four package-private injected fields, analytics, repository, tracker and
 * settings, one static method each; each method only assigns the given value to the instance.
 */
package app.listings.adapters;

import app.analytics.Analytics;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.RemoteConfig;

/**
 * Injector for {@link app.listings.adapters.ListingAdapter}. Sets its injected fields.
 */
public final class ListingAdapterInjector {

  public static void setAnalytics(ListingAdapter _instance, Analytics analytics) {
    _instance.analytics = analytics;
  }

  public static void setRepository(ListingAdapter _instance, JobsState repository) {
    _instance.repository = repository;
  }

  public static void setTracker(ListingAdapter _instance, AccountSession tracker) {
    _instance.tracker = tracker;
  }

  public static void setSettings(ListingAdapter _instance, RemoteConfig settings) {
    _instance.settings = settings;
  }
}
