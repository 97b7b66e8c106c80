/*
 * Form for adding or editing one work experience, backed by an ExperiencePresenter that holds the
 * Experience being edited. onCreate builds the presenter from the optional parcelled argument, and
 * populateFields then fills the inputs from it. Picker dialogs, date dialogs and drop-down clears
 * write their results into the presenter and set the changed flag. On save, validateForm copies
 * the typed text into the presenter and the experience is posted on the EventBus. The reply
 * arrives as an ApplicationStatus or JobCategory event, and it reaches this fragment only between
 * onStart and onStop.
 */
package app.profile;

import africa.roam.jobs.model.profile.Experience;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.DropDownInputText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.WorkExperienceAddEditBinding;
import app.jobs.events.ApplicationStatus;
import app.jobs.events.ExperienceListing;
import app.jobs.events.JobCategory;
import app.jobs.model.ExperiencePresenter;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Add or edit form for one work experience. It tracks unsaved edits through changed.
 */
public class ExperienceFragment extends ContentFragment implements View.OnClickListener,
        ChoiceDialogFragment.OnChoiceListener, DatePickerDialogFragment.DateSelectListener,
        DropDownInputText.InputListener {

    /**
     * View binding for the form, assigned in onCreateView, so any method that touches it,
     * including hasUnsavedChanges, must run after the view exists.
     */
    private WorkExperienceAddEditBinding binding;

    /**
     * Created in onCreate and read by populateFields; every callback writes into it, and save
     * posts its experience field.
     */
    private ExperiencePresenter presenter;

    /**
     * Copied from the presenter in onCreate. It chooses the title and button labels, and its
     * negation is the flag in the posted ExperienceListing, so the flag is true when adding.
     */
    private boolean editMode = false;

    /**
     * Copies the presenter's current values into every input. The action bar title and save label
     * are set only when the host is an OverviewActivity; other hosts leave them as they are.
     */
    private void populateFields() {

        if (requireActivity() instanceof OverviewActivity) {
            OverviewActivity activity = (OverviewActivity) requireActivity();

            if (editMode) {
                activity.setActionBarTitle(getString(R.string.edit_your_work_experience));
                binding.saveButton.setText(getString(R.string.update_experience));
            } else {
                activity.setActionBarTitle(getString(R.string.add_your_work_experience));
                binding.saveButton.setText(getString(R.string.add_experience));
            }
        }

        binding.employerNameEditText.setText(presenter.getEmployerName());
        binding.jobTitleEditText.setText(presenter.getJobTitle());
        binding.startDateEditText.setText(presenter.getStartDate());
        binding.endDateEditText.setText(presenter.getEndDate());

        // The checked-change listener is already registered in onCreateView, so if this value
        // differs from the box's state, onCurrentlyWorkingChanged runs, hides the end date and
        // writes the same value back.
        binding.currentlyWorkHereCheckBox.setChecked(presenter.isCurrentlyWorking());

        binding.cityEditText.setText(presenter.getCity());
        binding.jobResponsibilitiesEditText.setText(presenter.getJobResponsibilities());
        binding.jobLevelDropDown.setText(presenter.getJobLevel());
        binding.countryDropDown.setText(presenter.getCountry());
        binding.industryDropDown.setText(presenter.getIndustry());
        binding.functionDropDown.setText(presenter.getFunction());
        binding.salaryDropDown.setText(presenter.getLocation());
        binding.workTypeDropDown.setText(presenter.getWorkType());
    }

    /**
     * Checks every required field without stopping at the first failure, so each empty field shows
     * its own error at once, and returns true only when all pass. Employer name, job title, city
     * and responsibilities are copied into the presenter only when non-empty. Drop-down and date
     * values are already in the presenter from their callbacks, so only their displayed text is
     * checked here.
     */
    private boolean validateForm() {

        boolean result = true;

        presenter.setJobTitle(binding.jobTitleEditText.getText().toString());

        if (binding.employerNameEditText.getText().toString().isEmpty()) {
            binding.employerNameLayout.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            presenter.setEmployerName(binding.employerNameEditText.getText().toString());
            binding.employerNameLayout.setError(null);
        }

        if (binding.jobTitleEditText.getText().toString().isEmpty()) {
            binding.jobTitleLayout.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            presenter.setJobTitle(binding.jobTitleEditText.getText().toString());
            binding.jobTitleLayout.setError(null);
        }

        if (binding.jobLevelDropDown.getText().toString().isEmpty()) {
            binding.jobLevelDropDown.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            binding.jobLevelDropDown.setError(null);
        }

        if (binding.countryDropDown.getText().toString().isEmpty()) {
            binding.countryDropDown.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            binding.countryDropDown.setError(null);
        }

        if (binding.cityEditText.getText().toString().isEmpty()) {
            binding.cityLayout.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            binding.cityLayout.setError(null);
            presenter.setCity(binding.cityEditText.getText().toString());
        }


        if (binding.startDateEditText.getText().toString().isEmpty()) {
            binding.startDateLayout.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            binding.startDateLayout.setError(null);
        }

        // The end date is required only while the currently-working box is unchecked. The range
        // check asks the presenter, so it compares the dates stored through onDateSelected, not
        // the field text.
        if (!binding.currentlyWorkHereCheckBox.isChecked()) {
            if (binding.endDateEditText.getText().toString().isEmpty()) {
                binding.endDateLayout.setError(
                        getString(R.string.profile_basic_required));
                result = false;
            } else if (!presenter.isValidDateRange()) {
                binding.endDateLayout.setError(getString(R.string.error_date_range));
                result = false;
            } else {
                binding.endDateLayout.setError(null);
            }
        }


        if (binding.jobResponsibilitiesEditText.getText().toString().isEmpty()) {
            binding.jobResponsibilitiesLayout.setError(
                    getString(R.string.profile_basic_required));
            result = false;
        } else {
            binding.jobResponsibilitiesLayout.setError(null);
            presenter.setJobResponsibilities(binding.jobResponsibilitiesEditText.getText().toString());
        }


        return result;
    }

    /**
     * Hides the end date while the box is checked, matching validateForm, which skips the end date
     * check in that case.
     */
    private void onCurrentlyWorkingChanged(CompoundButton buttonView, boolean isChecked) {
        binding.endDateLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        presenter.setCurrentlyWorking(isChecked);
    }

    public static ExperienceFragment newInstance(Experience experience) {
        ExperienceFragment fragment = new ExperienceFragment();

        Bundle args = new Bundle();
        // Arguments are only attached when an experience is given. Without them, onCreate
        // creates a presenter over a new, empty experience.
        if (experience != null) {
            args.putParcelable("EXPERIENCE", experience);
            fragment.setArguments(args);
        }

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts from a fresh Experience so that, with no argument, the presenter is built over an
        // empty experience.
        Experience experience = new Experience();
        if (getArguments() != null && getArguments().containsKey("EXPERIENCE")) {
            experience = getArguments().getParcelable("EXPERIENCE");
        }
        presenter = new ExperiencePresenter(requireActivity(), experience);
        // Edit mode is decided by the presenter from the experience itself, not by whether an
        // argument was passed.
        editMode = presenter.isEditMode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = WorkExperienceAddEditBinding.inflate(inflater);

        // Each drop-down reports taps and clears to onDropdownClicked and onClear on this
        // fragment.
        registerDropDown(binding.jobLevelDropDown);
        registerDropDown(binding.countryDropDown);
        registerDropDown(binding.industryDropDown);
        registerDropDown(binding.functionDropDown);
        registerDropDown(binding.salaryDropDown);
        registerDropDown(binding.workTypeDropDown);

        // Tapping a date field opens a date dialog through onClick.
        binding.startDateEditText.setOnClickListener(this);
        binding.endDateEditText.setOnClickListener(this);
        binding.currentlyWorkHereCheckBox.setOnCheckedChangeListener(this::onCurrentlyWorkingChanged);
        binding.saveButton.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Receives the date dialog result; args is the flag the dialog was opened with, true writing
     * the start date and false the end date. The presenter stores and formats the date, and the
     * field then shows the presenter's string rather than the raw numbers.
     */
    @Override
    public void onDateSelected(int year, int month, int dayOfMonth,
                               int requestCode, String title, boolean args) {
        changed = true;

        presenter.setDate(args, year, month, dayOfMonth);

        if (args) {
            binding.startDateEditText.setText(presenter.getStartDate());
        } else {
            binding.endDateEditText.setText(presenter.getEndDate());
        }
    }

    /**
     * Opens the picker tied to the tapped drop-down. Each picker passes a request code that
     * onChoiceSelected uses to route the answer back to the same drop-down, e.g. the country
     * drop-down opens code 18 and case 18 sets the country.
     */
    @Override
    public void onDropdownClicked(DropDownInputText inputText) {
        if (inputText == binding.countryDropDown) {
            showEmployerPicker();
        } else if (inputText == binding.jobLevelDropDown) {
            showIndustryPicker();
        } else if (inputText == binding.industryDropDown) {
            showJobTitlePicker();
        } else if (inputText == binding.functionDropDown) {
            showJobTypePicker();
        } else if (inputText == binding.salaryDropDown) {
            showCountryPicker();
        } else if (inputText == binding.workTypeDropDown) {
            showCityPicker();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Subscribed only while started, so a save reply arriving after onStop is not delivered
        // here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields are only filled once a presenter exists.
        if (presenter != null) {
            populateFields();
        }
    }


    /**
     * Returns true at once if any callback has set changed. Otherwise it compares the four
     * free-text fields with the presenter, null counting as empty, and latches changed on the
     * first difference. Drop-downs and dates are not compared because their callbacks set changed
     * directly.
     */
    @Override
    public boolean hasUnsavedChanges() {
        if (!changed) {
            if (hasTextChanged(binding.employerNameEditText, presenter.getEmployerName())) {
                changed = true;
            } else if (hasTextChanged(binding.jobTitleEditText, presenter.getJobTitle())) {
                changed = true;
            } else if (hasTextChanged(binding.cityEditText, presenter.getCity())) {
                changed = true;
            } else if (hasTextChanged(binding.jobResponsibilitiesEditText, presenter.getJobResponsibilities())) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * titleId is stored in the presenter while titleName is only displayed. An unknown request
     * code is ignored and leaves changed untouched.
     */
    @Override
    public void onChoiceSelected(int requestCode, String titleId, String titleName,
                                 int parentRequestCode, String resolvedTag) {
        switch (requestCode) {
            case 18:
                changed = true;
                presenter.setCountry(titleId);
                binding.countryDropDown.setText(titleName);
                break;
            case 15:
                changed = true;
                presenter.setIndustry(titleId);
                binding.industryDropDown.setText(titleName);
                break;
            case 1:
                changed = true;
                presenter.setFunction(titleId);
                binding.functionDropDown.setText(titleName);
                break;
            case 17:
                changed = true;
                presenter.setJobLevel(titleId);
                binding.jobLevelDropDown.setText(titleName);
                break;
            case 21:
                changed = true;
                presenter.setLocation(titleId);
                binding.salaryDropDown.setText(titleName);
                break;
            case 4:
                changed = true;
                presenter.setWorkType(titleId);
                binding.workTypeDropDown.setText(titleName);
                break;
        }

    }

    /**
     * Marks the form changed even for an unmatched input, then nulls the presenter's value for the
     * cleared drop-down.
     */
    @Override
    public void onClear(DropDownInputText inputText) {
        changed = true;
        if (inputText == binding.countryDropDown) {
            presenter.setCountry(null);
        } else if (inputText == binding.jobLevelDropDown) {
            presenter.setJobLevel(null);
        } else if (inputText == binding.industryDropDown) {
            presenter.setIndustry(null);
        } else if (inputText == binding.functionDropDown) {
            presenter.setFunction(null);
        } else if (inputText == binding.salaryDropDown) {
            presenter.setLocation(null);
        } else if (inputText == binding.workTypeDropDown) {
            presenter.setWorkType(null);
        }
    }

    /**
     * Like the other pickers, it hides the keyboard through the host, so the host must be an
     * OverviewActivity or the cast throws. It then opens the choice dialog with the presenter's
     * stored id and request code 18.
     */
    public void showEmployerPicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        String country = presenter.getCountryId();
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getParentFragmentManager(), 18, country, 0, "", this);
    }

    /**
     * Opens the choice dialog for the industry drop-down with code 15 and the stored industry id.
     */
    public void showJobTitlePicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        String industry = presenter.getIndustryId();
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getParentFragmentManager(), 15, industry, 0, "", this);
    }

    /**
     * Opens the choice dialog for the function drop-down with code 1 and the stored function id.
     */
    public void showJobTypePicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        String function = presenter.getFunctionId();
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getParentFragmentManager(), 1, function, 0, "", this);
    }

    /**
     * Save runs validation first. validateForm has just copied the four text fields into the
     * presenter, so clearing changed makes hasUnsavedChanges report false while the save is
     * pending. The experience goes out as a one-item ExperienceListing.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.saveButton) {
            if (validateForm()) {
                changed = false;
                ((OverviewActivity) requireActivity()).hideKeyboard();
                setSaving(true);

                List<Experience> list = new ArrayList<>(1);
                list.add(presenter.experience);

                EventBus.getDefault().post(new ExperienceListing(list, !editMode));
            }
        } else if (v == binding.startDateEditText) {
            showEndDatePicker();
        } else if (v == binding.endDateEditText) {
            showStartDatePicker();
        }
    }

    /**
     * Save failure reply: hides the progress layout, shows the failure toast and sets changed
     * again, since nothing was saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplicationStatus event) {
        changed = true;
        setSaving(false);
        Toast.makeText(requireActivity(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    public void showIndustryPicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        String level = presenter.getJobLevelId();
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getParentFragmentManager(), 17, level, 0, "", this);
    }

    public void showCountryPicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        String country = presenter.getLocationId();
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getParentFragmentManager(), 21, country, 0, "", this);
    }

    public void showCityPicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        String type = presenter.getWorkTypeId();
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getParentFragmentManager(), 4, type, 0, "", this);
    }

    /**
     * Success reply: hides the progress layout and leaves the form through the activity's back
     * handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobCategory event) {
        setSaving(false);
        requireActivity().onBackPressed();
    }

    /**
     * Opens the date dialog at the presenter's picker values for flag false; the same flag comes
     * back in onDateSelected and selects the end date.
     */
    private void showStartDatePicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        DatePickerDialogFragment.showFromNow(getParentFragmentManager(), null,
                presenter.getPickerYear(false), presenter.getPickerMonth(false),
                presenter.getPickerDay(false), 0, "", false, this);
    }

    /**
     * Opens the date dialog at the presenter's picker values for flag true, which onDateSelected
     * writes as the start date.
     */
    private void showEndDatePicker() {
        ((OverviewActivity) requireActivity()).hideKeyboard();
        DatePickerDialogFragment.showFromNow(getParentFragmentManager(), null,
                presenter.getPickerYear(true), presenter.getPickerMonth(true),
                presenter.getPickerDay(true), 0, "", true, this);
    }

    private void registerDropDown(DropDownInputText inputText) {
        inputText.setInputListener(this);
    }

    /**
     * Shows the progress layout while a save is pending; GONE also removes it from the layout.
     */
    private void setSaving(boolean saving) {
        binding.progressBarLayout.setVisibility(saving ? View.VISIBLE : View.GONE);
    }

    /**
     * Compares the field text with the stored value, with null counting as empty: a null value
     * against an empty field gives false, and against "abc" gives true.
     */
    private static boolean hasTextChanged(EditText editText, String value) {
        String text = value == null ? "" : value;
        return !editText.getText().toString().equals(text);
    }
}
