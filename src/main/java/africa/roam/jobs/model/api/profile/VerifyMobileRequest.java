/*
 * Body that sends the verification code entered by the user.
 */
package africa.roam.jobs.model.api.profile;

import com.google.gson.annotations.SerializedName;

public class VerifyMobileRequest {

    @SerializedName("code")
    public String code;

    public VerifyMobileRequest(String code) {
        this.code = code;
    }
}
