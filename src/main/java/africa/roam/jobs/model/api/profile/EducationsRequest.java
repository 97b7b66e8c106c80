/*
 * Request wrapper that puts the given education list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Education;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's educations calls: the entries under "data".
 */
public class EducationsRequest {

    @SerializedName("data")
    public List<Education> data;

    public EducationsRequest(List<Education> data) {
        this.data = data;
    }
}
