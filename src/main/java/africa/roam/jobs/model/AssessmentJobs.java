package africa.roam.jobs.model;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import ec.c_2;

/**
 * Holds one assessment row for a job. Its status field is declared further down, between the
 * getters and the setters.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AssessmentJobs extends OneAfricaMediaApiResponse
{
    @c_2("assessment_name") private String assessmentName;
    @c_2("created_at") private String createdAt;
    // This is a primitive int, so when unset it reads as 0 and never as null.
    @c_2("id") private int id;
    @c_2("job_name") private String jobName;
    @c_2("level") private String level;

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
    // Where a field sits in a class has no effect in Java, so this can be moved next to the other
    // fields.
    @c_2("status") private String status;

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
