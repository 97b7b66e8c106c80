package africa.roam.jobs.model.api.user;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

/**
 * The device registration's answer. Only its HTTP status is read.
 */
public class UserDeviceRegistrationResponse extends OneAfricaMediaApiResponse {
}
