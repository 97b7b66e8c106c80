/*
 * Turns tracking calls into calls on an Analytics sink, attaching parameter maps built from the
 * shared JobsState session. Every map starts from getDefaultParams, which reads the session's
 * filters and search query. Listing calls then add the listing id and, when the session knows that
 * listing, its type and URL. Enquiry calls add the enquiry id on top of the listing map. Because
 * the maps are TreeMaps, the sink receives the keys in sorted order.
 */
package app.api2;

import app.analytics.Analytics;
import app.listings.ListingType;

import java.util.TreeMap;

public class AnalyticsTrackerImpl implements AnalyticsTracker {

    private final Analytics sink;
    private final JobsState session;

    public AnalyticsTrackerImpl(Analytics sink, JobsState session) {

        this.sink = sink;
        this.session = session;
    }

    private TreeMap<String, String> buildEnquiryParams(String listingId, String enquiryId) {

        TreeMap<String, String> params = buildListingParams(listingId);
        params.put("enquiry_id", enquiryId);

        return params;
    }

    /**
     * Adds listing_type and trailing_slug only when the session finds the listing; otherwise the
     * map holds just the defaults plus listing_id. The listing type id indexes
     * ListingType.values(), so it must be a valid ordinal. Any type other than FEATURED or
     * TOP_OF_THE_LIST is reported as "default".
     */
    private TreeMap<String, String> buildListingParams(String listingId) {

        TreeMap<String, String> params = getDefaultParams();
        params.put("listing_id", listingId);

        if (session.findListing(listingId) != null) {

            switch (ListingType.values()[session.findListing(listingId).getListingTypeId()]) {

                case FEATURED:
                    params.put("listing_type", "featured");
                    break;

                case TOP_OF_THE_LIST:
                    params.put("listing_type", "top_of_the_list");
                    break;

                default:
                    params.put("listing_type", "default");
                    break;
            }

            params.put("trailing_slug", session.findListing(listingId)
                                               .getUrl());
        }

        return params;
    }

    @Override
    public TreeMap<String, String> getDefaultParams() {

        TreeMap<String, String> params = new TreeMap<>();

        // domain_code is written in both branches. user_id is added only when the session has
        // filters, and it holds the total count as a string.
        if (session.hasFilters()) {

            params.put("user_id", String.valueOf(session.getTotalCount()));
            params.put("domain_code", String.valueOf(session.getSearchQuery()));
        } else {

            params.put("domain_code", String.valueOf(session.getSearchQuery()));
        }

        return params;
    }

    @Override
    public void trackEvent(String category, String action, String label, String listingId) {

        sink.trackEvent(category, action, label, buildListingParams(listingId));
    }

    @Override
    public void trackEnquiryEvent(String category, String action, String label, String listingId,
                                  String enquiryId) {

        sink.trackEvent(category, action, label, buildEnquiryParams(listingId, enquiryId));
    }

    @Override
    public void trackScreen(String screenName) {

        sink.logEvent(screenName, getDefaultParams());
    }

    @Override
    public void trackListingEvent(String trackingEvent, String id) {

        sink.logEvent(trackingEvent, buildListingParams(id));
    }

    @Override
    public void trackEventWithDefaults(String category, String action, String label) {

        sink.trackEvent(category, action, label, getDefaultParams());
    }
}
