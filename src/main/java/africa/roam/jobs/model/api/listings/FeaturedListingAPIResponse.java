/*
 * Envelope whose data is a plain list of featured Listing objects.
 */
package africa.roam.jobs.model.api.listings;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import java.util.ArrayList;

public class FeaturedListingAPIResponse extends OneAfricaMediaApiResponse<ArrayList<Listing>> {
}
