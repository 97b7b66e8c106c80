/*
 * Each method gets the clicked view from the binding; only onSubmit also receives the step's
 * PersonalDetailsViewModel.
 */
package app.handlers;

import android.view.View;

import app.jobs.model.PersonalDetailsViewModel;

/**
 * Click handler of the first sign-up step, set on its data binding.
 */
public interface SignUpEventHandler {
    void onSubmit(View view, PersonalDetailsViewModel viewModel);

    void onChangeBirthday(View view);

    void onChangeGender(View view);

    void onChangeLocation(View view);

    void onChangePhoneNumber(View view);
}
