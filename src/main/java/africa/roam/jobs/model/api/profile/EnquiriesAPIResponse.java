/*
 * Envelope whose data is a list of Enquiry entries.
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.Enquiry;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import java.util.ArrayList;

public class EnquiriesAPIResponse extends OneAfricaMediaApiResponse<ArrayList<Enquiry>> {
}
