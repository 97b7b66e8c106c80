/*
 * Wraps a single PasswordResetEmailRequest in a final field, so the request reference cannot be
 * replaced after construction.
 */
package app.jobs.events;

import africa.roam.jobs.model.PasswordResetEmailRequest;

public class PasswordResetEmailHolder {

    private final PasswordResetEmailRequest request;

    public PasswordResetEmailHolder(PasswordResetEmailRequest request) {

        this.request = request;
    }

    public PasswordResetEmailRequest getRequest() {
        return request;
    }
}
