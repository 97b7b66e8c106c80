/*
 * Assigns the dialog's package-visible injected JobsState field directly for dependency injection.
 */
package app.profile;

import app.api2.JobsState;

public final class MultiChoiceDialogInjector {
    public static void injectPresenter(MultiChoiceDialogFragment theInjectee, JobsState presenter) {
        theInjectee.presenter = presenter;
    }
}
