/*
 * Envelope whose data is a list of AssessmentJobs.
 */
package africa.roam.jobs.model.api;

import africa.roam.jobs.model.AssessmentJobs;

import java.util.List;

public class AssessmentJobResponse extends OneAfricaMediaApiResponse<List<AssessmentJobs>> {
}
