/*
 * Body of the mobile number change: the number and its country ISO code.
 */
package africa.roam.jobs.model.api.profile;

import com.google.gson.annotations.SerializedName;

public class UpdateMobileRequest {

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("country_iso")
    public String countryIso;

    public UpdateMobileRequest(String mobileNumber, String countryIso) {
        this.mobileNumber = mobileNumber;
        this.countryIso = countryIso;
    }
}
