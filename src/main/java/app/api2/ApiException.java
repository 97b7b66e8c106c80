/*
 * Checked exception that keeps the Retrofit response of a failed call, so callers can read its
 * status code and error body.
 */
package app.api2;

import java.io.IOException;

import retrofit2.Response;

public class ApiException extends Exception {

    private final Response<?> response;

    public ApiException(String message, Response<?> response) {
        super(message);
        this.response = response;
    }

    public String getErrorBody() throws IOException {
        return response.errorBody().string();
    }

    public int getStatusCode() {
        return response.code();
    }
}
