/*
 * FindActivity implements these by starting the log-in or sign-up screen for a result.
 */
package app.host;

/**
 * Implemented by an activity that handles login and sign-up itself when a fragment asks for them.
 */
public interface AuthHost {

    void onLoginRequested();

    void onSignupRequested();
}
