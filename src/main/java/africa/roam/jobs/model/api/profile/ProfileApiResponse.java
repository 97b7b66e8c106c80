/*
 * Envelope whose data is the user's Profile.
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.profile.Profile;

public class ProfileApiResponse extends OneAfricaMediaApiResponse<Profile> {
}
