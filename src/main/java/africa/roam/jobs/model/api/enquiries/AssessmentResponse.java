/*
 * Envelope of an assessment application: the created enquiry's id and its test address.
 */
package africa.roam.jobs.model.api.enquiries;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessmentResponse extends OneAfricaMediaApiResponse<AssessmentResponse.EnquiryResponseData> {

    /**
     * The enquiry the application created and the address of the assessment test to take.
     */
    public static class EnquiryResponseData implements Serializable {

        @SerializedName("id")
        public int id;

        /**
         * Read from "test_url"; null when the answer has no such key.
         */
        @SerializedName("test_url")
        public String testUrl;
    }
}
