/*
 * One item of a profile completion breakdown: an attribute key, whether that part is done, a title
 * and an integer weight, all read by Gson.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CompletionWeight implements Serializable {


    /**
     * Nine attribute-key constants: eight name a relation with the "__relation_exists." prefix,
     * and the career summary key is a plain field name.
     */
    public final static String CV_ATTR = "__relation_exists.user.resumes";
    public final static String PROJECT_AND_PORTFOLIOS_ATTR = "__relation_exists.portfolios";
    public final static String CERT_AND_AWARD_ATTR = "__relation_exists.certifications";
    public final static String ASSOCIATION_ATTR = "__relation_exists.associations";
    public final static String CAREER_SUMMARY_ATTR = "profile_summary";
    public final static String EDUCATION_ATTR = "__relation_exists.educations";
    public final static String WORK_EXPR_ATTR = "__relation_exists.experiences";
    public final static String SKILLS_ATTR = "__relation_exists.skills";
    public final static String LANGUAGE_ATTR = "__relation_exists.languages";


    @Expose
    @SerializedName("attribute")
    public String attribute;

    /**
     * Primitive, so a missing key reads as false.
     */
    @Expose
    @SerializedName("completed")
    public boolean completed;

    @Expose
    @SerializedName("title")
    public String title;

    /**
     * Primitive, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("weight")
    public int weight;
}
