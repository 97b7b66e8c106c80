/*
 * Plain request body that callers fill field by field before sending.
 */
package africa.roam.jobs.model.api.enquiries;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Body of a job application: the cover note, the chosen resume and the answers to the listing's
 * additional questions, keyed by question id.
 */
public class EnquiryDataRequest {

    @SerializedName("description")
    public String description;

    @SerializedName("resume_id")
    public String resumeId;

    /**
     * Gson writes the Integer keys as JSON object keys in string form, for example {"12":"Yes"}.
     */
    @SerializedName("question_answers")
    public HashMap<Integer, String> questionAnswers;
}
