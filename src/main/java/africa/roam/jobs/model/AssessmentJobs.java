/*
 * Maps one assessment entry tied to a job from an API response. Gson fills the private fields by
 * their annotated keys, and the setters let callers build or change an entry. Implementing
 * ListingItem lets it be shown in the app's listing views.
 */
package africa.roam.jobs.model;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import app.listings.ListingItem;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AssessmentJobs extends OneAfricaMediaApiResponse implements ListingItem
{
    @SerializedName("assessment_name") private String assessmentName;
    @SerializedName("created_at") private String createdAt;
    // Primitive, so it reads as 0 when the JSON has no id.
    @SerializedName("id") private int id;
    @SerializedName("job_name") private String jobName;
    @SerializedName("level") private String level;

    public String getAssessmentName()
    {
        return this.assessmentName;
    }
    public String getCreatedAt()
    {
        return this.createdAt;
    }
    public int getId()
    {
        return this.id;
    }
    public String getJobName()
    {
        return this.jobName;
    }
    public String getLevel()
    {
        return this.level;
    }
    public String getStatus()
    {
        return this.status;
    }
    // Declared after its getter but still bound to the status key, since Gson matches fields by
    // annotation, not by position.
    @SerializedName("status") private String status;

    public void setAssessmentName(String assessmentName)
    {
        this.assessmentName = assessmentName;
    }
    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }
    public void setId(int id)
    {
        this.id = id;
    }
    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }
    public void setLevel(String level)
    {
        this.level = level;
    }
    public void setStatus(String status)
    {
        this.status = status;
    }
}
