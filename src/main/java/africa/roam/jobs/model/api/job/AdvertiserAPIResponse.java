/*
 * Envelope whose data is a single Advertiser.
 */
package africa.roam.jobs.model.api.job;

import africa.roam.jobs.model.Advertiser;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class AdvertiserAPIResponse extends OneAfricaMediaApiResponse<Advertiser> {
}
