/*
 * Request wrapper that puts the given portfolio list under "data".
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.profile.Portfolio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the profile's portfolios calls: the entries under "data".
 */
public class PortfoliosRequest {

    @SerializedName("data")
    public List<Portfolio> data;

    public PortfoliosRequest(List<Portfolio> data) {
        this.data = data;
    }
}
