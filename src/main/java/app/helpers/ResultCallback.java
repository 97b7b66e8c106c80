/*
 * Reports an authentication outcome, with a message on failure or error.
 */
package app.helpers;

public interface ResultCallback {
    void onSuccess(AuthProvider provider);
    void onFailure(AuthProvider provider, String errorMessage);
    void onError(AuthProvider provider, String message);
}
