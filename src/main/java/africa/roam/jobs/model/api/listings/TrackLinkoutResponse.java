/*
 * Raw envelope for the link-out tracking call.
 */
package africa.roam.jobs.model.api.listings;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class TrackLinkoutResponse extends OneAfricaMediaApiResponse {
}
