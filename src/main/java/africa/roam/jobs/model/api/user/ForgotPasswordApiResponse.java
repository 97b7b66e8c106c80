/*
 * Raw envelope for the forgot-password call.
 */
package africa.roam.jobs.model.api.user;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class ForgotPasswordApiResponse extends OneAfricaMediaApiResponse {
}
