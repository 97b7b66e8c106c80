/*
 * Request wrapper that puts the given language list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Language;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's languages calls: the entries under "data".
 */
public class LanguagesRequest {

    @SerializedName("data")
    public List<Language> data;

    public LanguagesRequest(List<Language> data) {
        this.data = data;
    }
}
