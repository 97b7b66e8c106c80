/*
 * Body of the password change: the current password and the new one entered twice.
 */
package africa.roam.jobs.model.api.profile;

import com.google.gson.annotations.SerializedName;

public class PasswordRequest {

    @SerializedName("current_password")
    public String currentPassword;

    @SerializedName("password")
    public String password;

    /**
     * Sent beside password so the backend can compare the two; this class compares nothing itself.
     */
    @SerializedName("password_confirmation")
    public String passwordConfirmation;

    public PasswordRequest(String currentPassword, String password, String passwordConfirmation) {
        this.currentPassword = currentPassword;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
