/*
 * Wraps a single ResetPasswordRequest in a final field that the constructor assigns once and
 * getRequest returns.
 */
package app.jobs.events;

import africa.roam.jobs.model.ResetPasswordRequest;

public class PasswordResetHolder {

    private final ResetPasswordRequest request;

    public PasswordResetHolder(ResetPasswordRequest request) {

        this.request = request;
    }

    public ResetPasswordRequest getRequest() {
        return request;
    }
}
