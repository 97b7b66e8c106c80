/*
 * Declares the app's analytics calls for screens, events, enquiry events and listing events; each
 * is sent with parameters, and callers can fetch the default parameter map directly.
 */
package app.api2;

import java.util.TreeMap;

public interface AnalyticsTracker {

    TreeMap<String, String> getDefaultParams();

    void trackScreen(String screenName);

    void trackEvent(String category, String action, String label, String listingId);

    void trackEnquiryEvent(String category, String action, String label, String listingId,
                           String enquiryId);

            void trackEventWithDefaults(String category, String action, String label);
    void trackListingEvent(String trackingEvent, String id);
}
