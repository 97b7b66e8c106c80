/*
 * The binding passes the clicked view to each method; only onSubmit also receives the step's
 * ProfileChoicesViewModel.
 */
package app.handlers;

import android.view.View;

import app.jobs.model.ProfileChoicesViewModel;

/**
 * Click handler of the second sign-up step (job data choices), set on its data binding.
 */
public interface ChangePasswordEventHandler {
    void onSubmit(View view, ProfileChoicesViewModel viewModel);

    void onChangeAvailability(View view);

    void onChangeCurrentJobFunction(View view);

    void onChangeExperience(View view);

    void onChangeNationality(View view);

    void onChangeQualification(View view);
}
