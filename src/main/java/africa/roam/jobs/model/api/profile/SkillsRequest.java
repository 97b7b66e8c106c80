/*
 * Request wrapper that puts the given skill list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Skill;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's skills calls: the entries under "data".
 */
public class SkillsRequest {

    @SerializedName("data")
    public List<Skill> data;

    public SkillsRequest(List<Skill> data) {
        this.data = data;
    }
}
