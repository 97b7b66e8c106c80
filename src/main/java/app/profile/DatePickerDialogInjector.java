/*
 * Sets the dialog's package-visible injected field directly, for dependency injection code.
 */
package app.profile;

import app.api2.AccountSession;

public final class DatePickerDialogInjector {
    public static void injectPresenter(DatePickerDialogFragment theInjectee, AccountSession presenter) {
        theInjectee.presenter = presenter;
    }
}
