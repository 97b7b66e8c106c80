/*
 * Envelope whose data is the single JobAlert that was created.
 */
package africa.roam.jobs.model.api.job;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

public class AlertCreateResponse extends OneAfricaMediaApiResponse<JobAlert> {
}
