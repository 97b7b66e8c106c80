/*
 * Sets ListingPreviewAdapter's package-private repository and tracker fields, one static method
 * each.
 */
package app.listings.adapters;

import app.api2.AccountSession;
import app.api2.JobsState;

/**
 * Injector for {@link ListingPreviewAdapter}. Sets its injected fields.
 */
public final class ListingPreviewInjector {

  public static void setRepository(ListingPreviewAdapter _instance, JobsState repository) {
    _instance.repository = repository;
  }

  public static void setTracker(ListingPreviewAdapter _instance, AccountSession tracker) {
    _instance.tracker = tracker;
  }
}
