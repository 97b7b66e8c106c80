/*
 * Checked exception that keeps the AppStatusType on screen beside its message, so a handler can
 * branch on which status failed.
 */
package errors;

import app.update.AppStatusType;

/**
 * An error of the status screen, tagged with the status type it was showing. It travels back to the
 * checker as the Serializable "error" extra.
 */
public class AppStatusException extends Exception {

    private final AppStatusType statusType;

    public AppStatusException(AppStatusType statusType, String message) {
        super(message);
        this.statusType = statusType;
    }

    public AppStatusType getStatusType() {
        return statusType;
    }
}
