/*
 * Envelope whose data is a single JobAlert object.
 */
package africa.roam.jobs.model.api.job;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class BrighterMondayDeleteAlertResponse extends OneAfricaMediaApiResponse<JobAlert> {
}
