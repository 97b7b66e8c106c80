/*
 * Envelope whose data is the user's list of CV entries.
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.profile.CV;

import java.util.List;

public class CVApiResponse extends OneAfricaMediaApiResponse<List<CV>> {
}
