/*
 * Envelope whose data is one full Listing.
 */
package africa.roam.jobs.model.api.listings;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class ListingDetailAPIResponse extends OneAfricaMediaApiResponse<Listing> {
}
