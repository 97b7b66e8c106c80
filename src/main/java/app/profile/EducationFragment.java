/*
 * Runs a form that adds or edits one education record, keeping an EducationModel in step with the
 * form widgets and sending the result over the EventBus. onCreate builds the model from the
 * "EDUCATION" argument, onViewCreated fills the widgets from it, and the date pickers,
 * qualification picker and still-studying checkbox write back into the model as the user acts.
 * Saving first validates, which also copies the typed text into the model, then posts the record.
 * The fragment is registered on the bus only between onResume and onPause, so its reply handlers
 * run only while it is resumed.
 */
package app.profile;

import africa.roam.jobs.model.profile.Education;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.DropDownInputText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.binding.EducationAddEditBinding;
import app.jobs.events.EducationListing;
import app.jobs.events.HonorEntry;
import app.jobs.events.ReviewReply;
import app.jobs.model.EducationModel;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Add/edit screen for one education entry. Form values go into educationModel, and save posts an
 * EducationListing. HonorEntry reports success and ReviewReply failure. The inherited changed
 * flag serves as the unsaved-changes marker.
 */
public class EducationFragment extends ContentFragment implements View.OnClickListener,
        ChoiceDialogFragment.OnChoiceListener, DatePickerDialogFragment.DateSelectListener {

    /**
     * Set in onCreateView; every handler that reads or writes widgets assumes the view already
     * exists.
     */
    private EducationAddEditBinding binding;
    /**
     * Created only when the arguments carry "EDUCATION"; newInstance(null) sets no arguments, so
     * it stays null and onViewCreated skips populateFields.
     */
    private EducationModel educationModel;
    /**
     * True only for a passed record that has an institution; it picks the edit or add title and,
     * negated, becomes the listing's second argument, so a new entry posts true there.
     */
    private boolean isEditing = false;

    /**
     * Sets an error on each empty required field and copies institution, qualification and
     * description into the model along the way; the dates and the qualification id are not copied
     * here because onDateSelected and onChoiceSelected already stored them. Example: an empty
     * institution with everything else filled sets only the institution error and returns false.
     */
    private boolean validateForm() {
        boolean isValid = true;

        // Description is optional, so it is copied before any check, even when validation fails.
        educationModel.setDescription(binding.descriptionEditText.getText().toString());

        if (binding.institutionEditText.getText().toString().isEmpty()) {
            binding.institutionLayout.setError(getString(R.string.profile_basic_required));
            isValid = false;
        } else {
            educationModel.setInstitution(binding.institutionEditText.getText().toString());
        }
        if (binding.minimumQualificationDropDown.getText().toString().isEmpty()) {
            binding.minimumQualificationDropDown.setError(getString(R.string.profile_basic_required));
            isValid = false;
        } else {
            binding.minimumQualificationDropDown.setError(null);
        }
        if (binding.qualificationEditText.getText().toString().isEmpty()) {
            binding.qualificationLayout.setError(getString(R.string.profile_basic_required));
            isValid = false;
        } else {
            educationModel.setQualification(binding.qualificationEditText.getText().toString());
        }
        if (binding.startDateEditText.getText().toString().isEmpty()) {
            binding.startDateLayout.setError(getString(R.string.profile_basic_required));
            isValid = false;
        }
        // The end date is checked only while not still studying, the same condition under which
        // onCurrentlyStudyingChanged shows the field.
        if (!binding.stillStudyingCheckBox.isChecked()) {
            if (binding.endDateEditText.getText().toString().isEmpty()) {
                binding.endDateLayout.setError(getString(R.string.profile_basic_required));
                // Returns at once, so a failing end date ends the check even if earlier fields
                // passed.
                return false;
            }
            // Uses the dates stored in the model by onDateSelected, not the text shown in the
            // fields.
            if (!educationModel.isDateRangeValid()) {
                binding.endDateLayout.setError(getString(R.string.error_date_range));
                return false;
            }
        }
        return isValid;
    }

    /**
     * Hides the end date while still studying and records the flag in the model, keeping the
     * field's visibility and the model flag in step.
     */
    private void onCurrentlyStudyingChanged(CompoundButton buttonView, boolean isChecked) {
        binding.endDateLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        educationModel.setStillStudying(isChecked);
    }

    /**
     * Arguments are attached only for a non-null record; a null record gives a fragment with no
     * arguments, treated as an add.
     */
    public static EducationFragment newInstance(Education education) {
        EducationFragment fragment = new EducationFragment();
        Bundle args = new Bundle();
        if (education != null) {
            args.putParcelable("EDUCATION", education);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void populateFields() {
        if (isEditing) {
            ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.edit_education));
        } else {
            ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.add_education));
        }

        // The checkbox listener is already installed by onCreateView, so setting it to true below
        // fires onCurrentlyStudyingChanged and hides the end date for a record that is still in
        // progress.
        binding.institutionEditText.setText(educationModel.getInstitution());
        //What qualification did you achieve
        binding.minimumQualificationDropDown.setText(educationModel.getQualificationLabel());
        //Graduation dates
        binding.startDateEditText.setText(educationModel.getStartDate());
        binding.endDateEditText.setText(educationModel.getEndDate());
        //Qualification
        binding.qualificationEditText.setText(educationModel.getQualification());
        //check box
        binding.stillStudyingCheckBox.setChecked(educationModel.isStillStudying());
        //Description

        binding.descriptionEditText.setText(educationModel.getDescription());
    }

    private void showEndDatePicker() {
        //Hide the keyboard first
        OverviewActivity parent = (OverviewActivity) getActivity();
        parent.hideKeyboard();
        // The false flag is handed back to onDateSelected, which routes the picked date to the end
        // date; the model's end-date parts seed the picker.
        DatePickerDialogFragment.showFromNow(getChildFragmentManager(),
                null, educationModel.getYear(false), educationModel.getMonth(false),
                educationModel.getDay(false), 0, "", false, this);
    }

    private void showStartDatePicker() {
        //Hide the keyboard first
        OverviewActivity parent = (OverviewActivity) getActivity();
        parent.hideKeyboard();
        // The true flag makes onDateSelected store the picked date as the start date.
        DatePickerDialogFragment.showFromNow(getChildFragmentManager(),
                null, educationModel.getYear(true), educationModel.getMonth(true),
                educationModel.getDay(true), 0, "", true, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            if (getArguments().containsKey("EDUCATION")) {
                educationModel = new EducationModel
                        (getActivity(), getArguments().getParcelable("EDUCATION"));
                // A record without an institution is treated as a new entry even though one was
                // passed in.
                isEditing = educationModel.getEducation() != null && educationModel.getInstitution() != null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = EducationAddEditBinding.inflate(inflater);
        // Date fields are clicked rather than typed in; onClick opens the matching picker.
        binding.startDateEditText.setOnClickListener(this);
        binding.endDateEditText.setOnClickListener(this);

        binding.minimumQualificationDropDown.setInputListener(new DropDownInputText.InputListener() {
            @Override
            public void onDropdownClicked(DropDownInputText dropDown) {
                showInstitutionPicker();
            }

            @Override
            public void onClear(DropDownInputText dropDownInputText) {
                // Clearing the drop-down counts as a change and blanks the stored qualification
                // id.
                changed = true;
                educationModel.setQualificationId("");
            }
        });
        binding.stillStudyingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCurrentlyStudyingChanged(buttonView, isChecked));

        binding.saveButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDateSelected(int year, int month, int day, int code, String userData, boolean isStartDate) {
        // Marks the form changed, stores the date in the model, then shows the model's formatted
        // date, so the field always reflects what was stored.
        changed = true;
        educationModel.setDate(isStartDate, year, month, day);
        if (isStartDate) {
            binding.startDateEditText.setText(educationModel.getStartDate());
        } else {
            binding.endDateEditText.setText(educationModel.getEndDate());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume; EventBus throws if a subscriber is registered twice,
        // so the two must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (educationModel != null) {
            populateFields();
        }
    }

    /**
     * Compares fields with the model only while changed is false, and once it is set it stays set
     * until a save clears it. Institution compares against Objects.toString with "", so a null
     * model value matches an empty field; qualification and description compare directly, and
     * String.equals(null) is false, so a null model value always counts as changed.
     */
    @Override
    public boolean hasUnsavedChanges() {
        if (!changed) {
            if (!binding.institutionEditText.getText().toString().equals(Objects.toString(educationModel.getInstitution(), ""))) {
                changed = true;
            } else if (!binding.qualificationEditText.getText().toString().equals(educationModel.getQualification())) {
                changed = true;
            } else if (!binding.descriptionEditText.getText().toString().equals(educationModel.getDescription())) {
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void onChoiceSelected(int code, String dataId, String dataName, int position, String userData) {
        // Code 2 is the code showInstitutionPicker opens the dialog with; answers for other codes
        // are ignored.
        if (code == 2) {
            changed = true;
            educationModel.setQualificationId(dataId);
            binding.minimumQualificationDropDown.setText(dataName);
        }
    }

    /**
     * Opens the choice dialog with code 2, preselecting the current qualification id; the pick
     * returns through onChoiceSelected.
     */
    public void showInstitutionPicker() {
        //Hide the keyboard first
        OverviewActivity parent = (OverviewActivity) getActivity();
        parent.hideKeyboard();
        String qualificationId = educationModel.getQualificationId();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(), 2, qualificationId, 0, "", this);
    }

    @Override
    public void onClick(View v) {

        if (v == binding.saveButton) {
            // changed is cleared as soon as the save is posted, before any result; a failed
            // save sets it again.
            if (validateForm()) {
                //Clear the flag
                changed = false;

                //Show the progress
                setLoading(true);

                //Save
                List<Education> education = new ArrayList<>(1);
                // The single record is wrapped in a one-element list for the listing event.
                education.add(educationModel.getEducation());
                EventBus.getDefault().post(new EducationListing(education, !isEditing));
            }
        } else if (v == binding.startDateEditText) {
            showStartDatePicker();
        } else if (v == binding.endDateEditText) {
            showEndDatePicker();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewReply api) {
        // Hides the progress overlay that save showed.
        setLoading(false);
        changed = true;
        Toast.makeText(getActivity(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HonorEntry response) {
        setLoading(false);
        // Success closes this screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    private void setLoading(boolean isLoading) {
        binding.progressBarLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
