package africa.roam.jobs.model.api.user;

import annotations.ApiKey;

public class DeleteAccountResponse {

    /**
     * The server reports success under the key "ok"; true means the account was deleted.
     */
    @ApiKey("ok")
    public boolean deleted;
}
