/*
 * Holds a delete-account reply: the JSON "ok" flag lands in deleted, which is false when the key
 * is absent.
 */
package africa.roam.jobs.model.api.user;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountResponse {

    @SerializedName("ok")
    public boolean deleted;
}
