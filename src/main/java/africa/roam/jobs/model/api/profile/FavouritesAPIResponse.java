/*
 * Envelope whose data is the list of saved Listing objects.
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import java.util.ArrayList;

public class FavouritesAPIResponse extends OneAfricaMediaApiResponse<ArrayList<Listing>> {
}
