/*
 * Assigns each of EnquiryAdapter's three injected fields from outside the class; it sits in the
 * same package because those fields are package-private.
 */
package app.listings.adapters;

import app.analytics.Analytics;

import app.api2.JobsState;
import app.api2.RemoteConfig;

/**
 * Injector for {@link app.listings.adapters.EnquiryAdapter}. Sets its injected fields.
 */
public final class EnquiryInjector {

  public static void setAnalytics(EnquiryAdapter _instance, Analytics analytics) {
    _instance.analytics = analytics;
  }

  public static void setRepository(EnquiryAdapter _instance, JobsState repository) {
    _instance.repository = repository;
  }

  public static void setSettings(EnquiryAdapter _instance, RemoteConfig settings) {
    _instance.settings = settings;
  }
}
