/*
 * Envelope whose data is the signed-up User.
 */
package africa.roam.jobs.model.api.user;

import africa.roam.jobs.model.User;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class SignUpAPIResponse extends OneAfricaMediaApiResponse<User> {
}
