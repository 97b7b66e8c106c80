/*
 * Request wrapper that puts the given association list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Association;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's associations calls: the entries under "data".
 */
public class AssociationsRequest {

    @SerializedName("data")
    public List<Association> data;

    public AssociationsRequest(List<Association> data) {
        this.data = data;
    }
}
