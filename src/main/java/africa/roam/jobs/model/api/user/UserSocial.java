/*
 * Social sign-in details that are sent or stored with a user.
 */
package africa.roam.jobs.model.api.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The social sign-in a user came with: the provider's name and its token.
 */
public class UserSocial implements Serializable {

    @SerializedName("token")
    public String token;

    @SerializedName("provider")
    public String provider;

    /**
     * Leaves both fields null until the caller sets them.
     */
    public UserSocial() {
    }

    public UserSocial(String token, String provider) {
        this.token = token;
        this.provider = provider;
    }
}
