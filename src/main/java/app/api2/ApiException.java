package app.api2;

import if_.v;

/**
 * Wraps a failed call together with its response, so callers can read the status and body that
 * caused it.
 */
public class ApiException extends Exception {

    private final v<?> response;

    public ApiException(String message, v<?> response) {
        super(message);
        this.response = response;
    }

    public String getErrorBody() {
        return response.d().o();
    }

    public int getStatusCode() {
        return response.b();
    }
}
