/*
 * Assigns the given JobsState to a LoginPromptDialogFragment's session field.
 */
package app.profile;

import app.api2.JobsState;

public final class LoginPromptFragmentInjector {
    public static void injectSession(LoginPromptDialogFragment object, JobsState value) {
        object.session = value;
    }
}
