/*
 * Raw envelope for the favourite add and remove calls.
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class FavouriteUpdateAPIResponse extends OneAfricaMediaApiResponse {
}
