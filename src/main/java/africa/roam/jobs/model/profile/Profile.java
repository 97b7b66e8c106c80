/*
 * Holds a job seeker's profile as Gson-mapped public fields, each read from and written to JSON
 * under the snake_case key in its annotation. Some keys differ from the field names, such as
 * category keys filling job-function fields. The avatar URL is only ever read from JSON, and the
 * base URL is never read or written. A caller sets the base URL through setBaseUrl, and
 * getFullAvatarUrl uses it to turn a relative avatar path into an absolute URL. Several list
 * fields start out empty, so readers see an empty collection rather than null when a key is absent
 * from the JSON.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A data class to represent a Profile
 */

public class Profile implements Serializable {

    @Expose
    @SerializedName("headline")
    public String headline;

    @Expose
    @SerializedName("profile_summary")
    public String profileSummary;

    @Expose
    @SerializedName("work_type_id")
    public Integer workTypeId;

    @Expose
    @SerializedName("availability_id")
    public Integer availabilityId;

    /**
     * The JSON key says category while the field says job function; both refer to the same list of
     * ids.
     */
    @Expose
    @SerializedName("preferred_category_id")
    public ArrayList<Integer> preferredJobFunctionIds = new ArrayList<>();

    @Expose
    @SerializedName("qualification_title")
    public String qualificationTitle;

    @Expose
    @SerializedName("qualification_level_id")
    public Integer qualificationLevelId;

    @Expose
    @SerializedName("institution")
    public String institution;

    @Expose
    @SerializedName("expat_repat_type_id")
    public Integer expatRepatTypeId;

    @Expose
    @SerializedName("expat_repat_type_name")
    public String expatRepatTypeName;

    /**
     * Read from the current_category_id key; this is the single current job function, unlike the
     * preferred list above.
     */
    @Expose
    @SerializedName("current_category_id")
    public Integer currentJobFunctionId;

    @Expose
    @SerializedName("experience_length_id")
    public Integer experienceLengthId;

    @Expose
    @SerializedName("preferred_location_id")
    public ArrayList<Integer> preferredLocationIds = new ArrayList<>();

    @Expose
    @SerializedName("location_based_id")
    public Integer locationBasedId;

    @Expose
    @SerializedName("time_in_role_years")
    public Integer timeInRoleYears;

    @Expose
    @SerializedName("time_in_role_months")
    public Integer timeInRoleMonths;

    @Expose
    @SerializedName("currency_id")
    public Integer currencyId;

    @Expose
    @SerializedName("looking_for_job")
    public Boolean lookingForJob;

    @Expose
    @SerializedName("tc_approved")
    public Integer tcApproved;

    @Expose
    @SerializedName("graduation_year")
    public String graduationYear;

    @Expose
    @SerializedName("salary_expectation")
    public String salaryExpectation;

    /**
     * Filled from the completeness_facts key, so renaming the field does not change the JSON.
     */
    @Expose
    @SerializedName("completeness_facts")
    public List<CompletionWeight> completionWeights;

    @Expose
    @SerializedName("completeness_percentage")
    public Integer completenessPercentage;

    @Expose
    @SerializedName("date_of_birth")
    public DateOfBirth dateOfBirth;

    @Expose
    @SerializedName("gender")
    public String gender;

    @Expose
    @SerializedName("image")
    public String image;

    /**
     * serialize = false means the value is taken from responses but left out whenever this profile
     * is written back as JSON.
     */
    @Expose(serialize = false)
    @SerializedName("avatar_url")
    public String avatarUrl;

    @Expose
    @SerializedName("cv")
    public CV cv;

    @Expose
    @SerializedName("certifications")
    public CertificationList certifications;

    /**
     * These four wrappers start around empty lists, so an absent key leaves an empty wrapper; an
     * explicit JSON null still replaces it. The cv, certifications and portfolios fields have no
     * default and stay null when their keys are missing.
     */
    @Expose
    @SerializedName("experiences")
    public ExperienceList experiences = new ExperienceList(new ArrayList<>(0));

    @Expose
    @SerializedName("educations")
    public EducationList educations = new EducationList(new ArrayList<>(0));

    @Expose
    @SerializedName("associations")
    public AssociationList associations = new AssociationList(new ArrayList<>(0));

    @Expose
    @SerializedName("languages")
    public LanguageList languages = new LanguageList(new ArrayList<>(0));

    @Expose
    @SerializedName("portfolios")
    public PortfolioList portfolios;

    @Expose
    @SerializedName("skills")
    public ArrayList<Skill> skills = new ArrayList<>();

    @Expose
    @SerializedName("interests")
    public ArrayList<Interest> interests = new ArrayList<>();

    /**
     * Excluded in both directions, so a deserialized profile always starts with "" and needs
     * setBaseUrl again before relative avatar paths resolve.
     */
    @Expose(deserialize = false, serialize = false)
    private String baseUrl = "";

    public void Profile() {
        this.experiences = new ExperienceList(new ArrayList<>(0));
        this.educations = new EducationList(new ArrayList<>(0));
        this.associations = new AssociationList(new ArrayList<>(0));
        this.languages = new LanguageList(new ArrayList<>(0));
    }

    /**
     * Get full avatar url. If it is a path create url by using the base url.
     * @return full url
     */
    public String getFullAvatarUrl() {
        // A null avatar gives "". Anything starting with "http" (which includes "https") is
        // returned unchanged. Any other value is simply appended to baseUrl with no separator
        // added: base "B/" and path "img/a.png" give "B/img/a.png", so the slash must already be
        // on one side.
        if (this.avatarUrl != null) {
            if (this.avatarUrl.startsWith("http")) {
                return this.avatarUrl;
            } else {
                return baseUrl + this.avatarUrl;
            }
        }

        return "";
    }

    public String getProfileSummary() {
        // Returns "" instead of null so callers can put the summary straight into a text view.
        return profileSummary != null ? profileSummary : "";
    }

    /**
     * Set BaseUrl to make all urls absolute.
     * @param baseUrl Base URL
     */
    public void setBaseUrl(String baseUrl) {
        // Only affects later getFullAvatarUrl calls; without it relative paths come back with
        // nothing in front of them.
        this.baseUrl = baseUrl;
    }
}
