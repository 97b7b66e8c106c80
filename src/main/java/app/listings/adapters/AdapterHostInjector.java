/*
 * Each static setter takes an adapter and a collaborator and writes it into a package-visible
 * field, and the setter names do not follow the fields: setJobClickHandler fills repository,
 * setShareHandler fills tracker, setSaveHandler fills settings and setAnalyticsTracker fills
 * analytics.
 */
package app.listings.adapters;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.RemoteConfig;

import app.analytics.Analytics;

// Assigns the injected fields of ListingWithAdsAdapter.
public final class AdapterHostInjector {
    public static void setAnalyticsTracker(ListingWithAdsAdapter adapter, Analytics tracker) {
        adapter.analytics = tracker;
    }

    public static void setJobClickHandler(ListingWithAdsAdapter adapter, JobsState handler) {
        adapter.repository = handler;
    }

    public static void setShareHandler(ListingWithAdsAdapter adapter, AccountSession handler) {
        adapter.tracker = handler;
    }

    public static void setSaveHandler(ListingWithAdsAdapter adapter, RemoteConfig handler) {
        adapter.settings = handler;
    }
}
