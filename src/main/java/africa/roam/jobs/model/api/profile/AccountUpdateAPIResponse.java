/*
 * Account-call envelope that adds a top-level "message" key beside data, meta and error. Its data
 * stays untyped.
 */
package africa.roam.jobs.model.api.profile;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account calls (mobile number, password). The message is shown to the user, on
 * success and on failure alike.
 */
public class AccountUpdateAPIResponse extends OneAfricaMediaApiResponse {

    @SerializedName("message")
    public String message;
}
