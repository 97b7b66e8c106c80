/*
 * Envelope whose data is a list of JobAlert entries.
 */
package africa.roam.jobs.model.api.alerts;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import java.util.List;

public class JobAlertAPIResponse extends OneAfricaMediaApiResponse<List<JobAlert>> {
}
