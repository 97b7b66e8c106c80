/*
 * Request wrapper that puts the given certification list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Certification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's certifications calls: the entries under "data".
 */
public class CertificationsRequest {

    @SerializedName("data")
    public List<Certification> data;

    public CertificationsRequest(List<Certification> data) {
        this.data = data;
    }
}
