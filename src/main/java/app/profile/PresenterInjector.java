/*
 * Assigns a JobsState to a PhoneNumberDialogFragment's presenter field from outside that class.
 */
package app.profile;

import app.api2.JobsState;

public final class PresenterInjector {
    public static void injectPresenter(PhoneNumberDialogFragment instance, JobsState presenter) {
        instance.presenter = presenter;
    }
}
