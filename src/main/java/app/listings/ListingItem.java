package app.listings;

/**
 * Something a listing row can show: a Listing, or an AssessmentJobs entry.
 */
public interface ListingItem {
}
