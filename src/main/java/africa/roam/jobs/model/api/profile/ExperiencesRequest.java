/*
 * Request wrapper that puts the given experience list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Experience;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's experiences calls: the entries under "data".
 */
public class ExperiencesRequest {

    @SerializedName("data")
    public List<Experience> data;

    public ExperiencesRequest(List<Experience> data) {
        this.data = data;
    }
}
