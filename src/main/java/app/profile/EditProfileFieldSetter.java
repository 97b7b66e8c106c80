/*
 * Assigns the account session straight into the fragment's injected field through package access.
 */
package app.profile;

import app.api2.AccountSession;

public final class EditProfileFieldSetter {

    public static void setViewModel(EditProfileFragment instance, AccountSession viewModel) {
        instance.viewModel = viewModel;
    }
}
