/*
 * Envelope of a standard application; its data holds only the created enquiry's id.
 */
package africa.roam.jobs.model.api.enquiries;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnquiryResponse extends OneAfricaMediaApiResponse<EnquiryResponse.EnquiryResponseData> {

    /**
     * The enquiry the application created.
     */
    public static class EnquiryResponseData implements Serializable {

        /**
         * Stays 0 when the answer has no "id" key.
         */
        @SerializedName("id")
        public int id;
    }
}
