/*
 * Request body for setting a new password. It pairs a token with the email, the new password and
 * its confirmation, and Gson writes them under snake_case keys.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("token")
    public String token;

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @SerializedName("password_confirmation")
    public String passwordConfirmation;

    /**
     * Stores the arguments as given. This class does not check that password and
     * passwordConfirmation match.
     */
    public ResetPasswordRequest(String token, String email, String password,
                                String passwordConfirmation) {
        this.token = token;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
