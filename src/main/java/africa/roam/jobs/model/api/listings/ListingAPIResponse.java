package africa.roam.jobs.model.api.listings;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

/**
 * One page of search results. Its meta carries the pagination with the total and the next page's
 * link.
 */
public class ListingAPIResponse extends OneAfricaMediaApiResponse<ListingWrapper> {
}
