/*
 * Lets the user edit a job-seeker profile model that ProfileListLoader loads, with each input
 * bound to one model field. Dropdowns open single- or multi-choice dialogs, and their callbacks
 * write the chosen ids into the model and the labels into the inputs. The salary field instead
 * opens a salary dialog. Every edit sets the dirty flag that hasUnsavedChanges reports. Saving
 * validates three required fields, copies the headline into the model and posts a ProfileHolder
 * event. The fragment then waits for an OfferLetter (failure) or RecruiterNote (success) event,
 * which it only receives while resumed, because it registers with EventBus in onResume and
 * unregisters in onPause. Most handlers dereference profile, so they assume a load has finished.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.DropDownInputText;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;

import app.binding.ProfileEditBinding;
import app.binding.ProgressOverlayBinding;

import app.helpers.CountryUtils;
import app.helpers.ImageLoader;
import app.helpers.Logger;

import app.jobs.events.ProfileHolder;
import app.jobs.events.OfferLetter;
import app.jobs.events.RecruiterNote;

import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

import org.greenrobot.eventbus.Subscribe;

import images.ImageUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.loaders.ProfileListLoader;

import app.jobs.model.ProfileFormViewModel;

import org.greenrobot.eventbus.ThreadMode;

public class ProfileEditFragment extends ContentFragment implements
        View.OnClickListener,
        LoaderManager.LoaderCallbacks<ProfileFormViewModel>,
        ChoiceDialogFragment.OnChoiceListener,
        MultiChoiceDialogFragment.ChoiceConfirmListener,
        SalaryDialogFragment.SalaryListener,
        DropDownInputText.InputListener {

    /**
     * The same id is passed to initLoader on every load, so a reload reuses the existing loader.
     */
    private static final int LOADER_ID = 1;

    private ImageView avatarView;
    private TextInputEditText summaryInput;
    private TextInputEditText birthDateInput;
    private TextView nameView;
    private TextView headlineView;
    private Button saveButton;
    private CheckBox notifyCheckBox;
    private DropDownInputText educationInput;
    private DropDownInputText industryInput;
    private DropDownInputText skillInput;
    private DropDownInputText languageInput;
    private DropDownInputText employmentTypeInput;
    private DropDownInputText availabilityInput;
    private DropDownInputText locationInput;
    private DropDownInputText nationalityInput;
    private RelativeLayout avatarButton;
    private ProfileFormViewModel profile;
    private ProgressBar avatarProgress;
    private RelativeLayout loadingOverlay;
    /**
     * Preselected ids for the job-function multi-choice dialog, rebuilt from the model before each
     * dialog opens and replaced by the confirmed selection.
     */
    private long[] industryIds;
    /**
     * Preselected ids for the preferred-locations multi-choice dialog, handled the same way as
     * industryIds.
     */
    private long[] languageIds;
    /**
     * Set by every edit handler and by a failed save, cleared only when a valid save starts;
     * hasUnsavedChanges also sets it when the headline text differs from the model.
     */
    private boolean dirty;
    /**
     * Its default country decides whether the expat/repat section is shown and supplies the
     * country name put into its labels; it must be set before bindProfile runs.
     */
    app.api2.JobsState appConfig;
    /**
     * Supplies the status map behind the expat/repat radio buttons; populateExpatRepatOptions
     * reads it without a null check.
     */
    app.api2.AccountSession repatOptions;


    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    /**
     * Injection runs before super.onCreate, and the cast means the host activity must be an
     * OverviewActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((JobsApplication) getActivity().getApplication()).getComponent().injectProfileEdit(this);
        ((OverviewActivity) getActivity()).setActionBarTitle(getString(R.string.employment_availability));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's view names differ from the member names. The pairing made here decides
        // which picker, clear handler and model field each input drives.
        ProfileEditBinding binding = ProfileEditBinding.inflate(inflater);

        binding.profileSectionView.iconView.setImageResource(R.drawable.ic_camera_alt_white_24dp);

        loadingOverlay = binding.rootLayout;
        ProgressOverlayBinding profileSection = binding.profileSectionView;
        avatarView = profileSection.closeIcon;
        nameView = profileSection.titleView;
        headlineView = profileSection.messageView;
        avatarProgress = profileSection.progressBar;
        summaryInput = binding.firstNameEdit;
        notifyCheckBox = binding.publicProfileCheckBox;
        notifyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Changes made before the model has loaded are ignored. When bindProfile calls
                // setChecked, this listener writes the same value back to the model.
                if (profile!=null) {
                    profile.setLookingForJob(b);
                }
            }
        });
        saveButton = binding.saveButton;
        saveButton.setOnClickListener(this);

        avatarButton = binding.profileSectionView.rootLayout;
        avatarButton.setOnClickListener(this);

        industryInput = binding.salaryDropDown;
        bindDropDown(industryInput);

        educationInput = binding.countryDropDown;
        bindDropDown(educationInput);

        skillInput = binding.jobTypeDropDown;
        bindDropDown(skillInput);

        languageInput = binding.stateDropDown;
        bindDropDown(languageInput);

        employmentTypeInput = binding.industryDropDown;
        bindDropDown(employmentTypeInput);

        availabilityInput = binding.cityDropDown;
        bindDropDown(availabilityInput);

        birthDateInput = binding.lastNameEdit;
        // Not focusable, so a tap reaches onClick and opens the salary dialog instead of a
        // keyboard.
        makeClickOnly(birthDateInput);

        locationInput = binding.experienceDropDown;
        bindDropDown(locationInput);

        nationalityInput = binding.nationalityDropDown;
        bindDropDown(nationalityInput);

        return binding.getRoot();
    }

    private void makeClickOnly(TextInputEditText input) {
        input.setFocusable(false);
        input.setClickable(true);
        input.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadProfile();
    }

    private void loadProfile() {
        setLoadingVisible(true);
        // initLoader returns the existing loader for LOADER_ID if there is one, and forceLoad
        // makes it fetch again instead of only redelivering.
        getLoaderManager().initLoader(LOADER_ID, null, this).forceLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void populateExpatRepatOptions() {
        View v = getView();
        // The view is gone after onDestroyView, so there is nothing to fill.
        if (v==null) return;
        Map<String, String> statusMap = repatOptions.getStatusMap();
        // The section stays hidden unless the default country code equals "mm" and there is at
        // least one status entry.
        if (!appConfig.getDefaultCountry().equals("mm")
                || statusMap==null || statusMap.isEmpty()) return;
        ViewGroup layout = v.findViewById(R.id.expat_repat_layout);
        layout.setVisibility(View.VISIBLE);
        RadioGroup radioGroup = v.findViewById(R.id.expat_repat_rgroup);
        final Map<Integer, Integer> radioIdEntryMap = new HashMap<>(); //expat/repat typeId
        int index = 0;
        for (Map.Entry<String, String> entry : statusMap.entrySet()) {
            // Entries are matched to radio buttons by position, and entries beyond the group's
            // child count are dropped.
            if (index >= radioGroup.getChildCount()) break;
            // The map key must be numeric: Integer.valueOf throws NumberFormatException otherwise.
            Integer typeId = Integer.valueOf(entry.getKey());
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(index);
            String status = entry.getValue();
            if (status.contains(":country")) {
                String country = CountryUtils.getCountryNameByDomain(appConfig.getDefaultCountry()).toLowerCase();
                // The placeholder becomes the country name with its first letter upper-cased: a
                // name lowered to "kenya" turns "Returning to :country" into "Returning to Kenya".
                status = status.replace(
                        ":country", country.substring(0,1).toUpperCase() + country.substring(1));
            }
            radioButton.setText(status);
            // Records which type id each button stands for, for onExpatRepatChecked to look up.
            radioIdEntryMap.put(radioButton.getId(), typeId);
            if (profile!=null && typeId.equals(profile.getExpatRepatTypeId())) {
                radioButton.setChecked(true);
            }
            index++;
        }

        // The listener is attached only after the loop, so the setChecked calls that restore the
        // saved choice do not write back to the model.
        radioGroup.setOnCheckedChangeListener(
                (radioGroup1, radioButtonId) ->
                        this.onExpatRepatChecked(radioIdEntryMap, radioGroup1, radioButtonId));
    }

    @Override
    public void onPause() {
        super.onPause();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void bindProfile() {
        // Fills every input from the freshly loaded model.
        nameView.setText(profile.getFullName());
        headlineView.setText(profile.getHeadline());
        summaryInput.setText(profile.getHeadline());
        industryInput.setText(profile.getQualificationLabel());
        educationInput.setText(profile.getCurrentJobFunctionLabel());
        skillInput.setText(profile.getExperienceLabel());
        languageInput.setText(profile.getLocationLabel());
        employmentTypeInput.setText(profile.getPreferredLocationsText());
        availabilityInput.setText(profile.getPreferredJobFunctionsText());
        birthDateInput.setText(profile.getSalaryDisplay());
        locationInput.setText(profile.getWorkTypeLabel());
        notifyCheckBox.setChecked(profile.isLookingForJob());
        nationalityInput.setText(profile.getAvailabilityLabel());
        // The server avatar URL is shown only when the model holds no encoded image picked on this
        // screen.
        if (TextUtils.isEmpty(profile.getImage())) {
            showAvatar(profile.getAvatarUrl(), null);
        }
        // Runs last because it reads profile to pre-check the saved expat/repat type.
        populateExpatRepatOptions();
    }

    @Override
    public Loader<ProfileFormViewModel> onCreateLoader(int i, Bundle bundle) {
        return new ProfileListLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<ProfileFormViewModel> loader, ProfileFormViewModel profile) {
        // Each delivery replaces the model and rebinds every view.
        this.profile = profile;
        bindProfile();
    }

    @Override
    public void onLoaderReset(Loader<ProfileFormViewModel> loader) {
    }

    @Override
    public void onClick(View view) {
        if (view == avatarButton) {
            pickImage();
        } else if (view == saveButton) {
            if (validateRequiredFields()) {
                // Cleared here, and saveProfile then copies the headline into the model, so
                // hasUnsavedChanges reads false until the next edit.
                dirty = false;
                // The overlay is hidden again by the OfferLetter or RecruiterNote handler.
                setLoadingVisible(true);
                // saveProfile copies the headline into the model before getProfile() is read for
                // the event.
                saveProfile();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileHolder(profile.getProfile()));
            }
        } else if (view == birthDateInput) {
            pickLocation();
        }
    }

    private void pickImage() {
        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);

        getIntent.setType("image/*");

        // When no app can handle the image request, nothing starts and the avatar spinner stays
        // hidden.
        if (getIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            setAvatarProgressVisible(true);
            // Request code 200 must match the check in onActivityResult.
            startActivityForResult(getIntent, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200) {
            // The spinner is hidden for any result with this code, cancelled ones included.
            setAvatarProgressVisible(false);
        }
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = intent.getData();
            try {
                // The picked image is scaled to fit 512 by 512 before being encoded, then stored
                // in the model as a string; the preview loads from the Uri rather than from the
                // encoded data.
                Bitmap bitmap = ImageUtils.loadScaledBitmap(getActivity(), imageUri, 512,512);
                if (bitmap != null) {
                    String encodedImage = ImageUtils.encodeBitmap(bitmap);
                    profile.setImage(encodedImage);
                    dirty = true;
                    showAvatar(null, imageUri);
                } else {
                    // A null bitmap and an IOException both end in the same error toast, and the
                    // model image is left unchanged.
                    Toast.makeText(getActivity(), R.string.error_avatar_set, Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Logger.logWithThrowable(Log.ERROR, "ProfileEditFragment", e.getMessage(), e);
                Toast.makeText(getActivity(), R.string.error_avatar_set, Toast.LENGTH_SHORT).show();
                Map<String, String> properties = new HashMap<>(2);
                properties.put("Exception", "IOException");
                properties.put("Message", e.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfferLetter event) {
        // The save cleared dirty, so the failed save marks the form unsaved again before the
        // overlay is hidden.
        dirty = true;
        setLoadingVisible(false);
        Toast.makeText(getActivity(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruiterNote event) {
        // A successful save hides the overlay and leaves the screen through the activity's back
        // handling.
        setLoadingVisible(false);
        getActivity().onBackPressed();
    }

    @Override
    public void onSalarySaved(String currencyCode, String salary) {
        dirty = true;
        // The displayed text is reread from the model so it matches the model's own salary
        // formatting.
        profile.setCurrencyAndSalary(currencyCode, salary);
        birthDateInput.setText(profile.getSalaryDisplay());
        // Clears the required-field error that validateRequiredFields may have set on this input.
        birthDateInput.setError(null);
    }

    private void pickLocation() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        // The salary dialog opens prefilled with the model's current currency id and salary.
        final String currencyId = profile.getCurrencyIdString();
        final String salary = profile.getSalaryExpectation();
        SalaryDialogFragment.show(getChildFragmentManager(),
                null, currencyId, salary, this);
    }


    /**
     * Sends nothing itself: it only hides the keyboard and moves the headline text into the model.
     */
    private void saveProfile() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        profile.setHeadline(summaryInput.getText().toString());
    }

    @Override
    public boolean hasUnsavedChanges() {
        // The headline is the one input whose edits are not tracked by a handler, so it is
        // compared with the model. For example, a loaded "Nurse" edited to "Nurse II" makes dirty
        // true, and it stays true until the next valid save.
        if (!dirty && !summaryInput.getText().toString().equals(profile.getHeadline())) {
            // edits of the headline field are found by comparing it with the loaded value
            dirty = true;
        }
        return dirty;
    }

    @Override
    public void onDropdownClicked(DropDownInputText input) {
        // Inputs are matched by identity to their picker; the pairing follows the binding
        // assignments in onCreateView.
        if (input == industryInput) {
            pickCountry();
        } else if (input == educationInput) {
            pickEducation();
        } else if (input == skillInput) {
            pickSkill();
        } else if (input == languageInput) {
            pickSector();
        } else if (input == employmentTypeInput) {
            pickLanguages();
        } else if (input == availabilityInput) {
            pickEmploymentTypes();
        } else if (input==locationInput) {
            pickIndustry();
        } else if (input == nationalityInput) {
            pickNationality();
        }
    }

    @Override
    public void onClear(DropDownInputText input) {
        // Single-choice fields are cleared to null and multi-choice fields to an empty array.
        dirty = true;
        if (input == industryInput) {
            profile.setQualificationLevel(null);
        } else if (input == educationInput) {
            profile.setCurrentJobFunction(null);
        } else if (input == skillInput) {
            profile.setExperienceLength(null);
        } else if (input == languageInput) {
            profile.setLocationId(null);
        } else if (input == employmentTypeInput) {
            profile.setPreferredLocations(new long[0]);
        } else if (input == availabilityInput) {
            profile.setPreferredJobFunctions(new long[0]);
        } else if (input==locationInput) {
            profile.setWorkType(null);
        } else if (input == nationalityInput) {
            profile.setAvailability(null);
        }
    }

    @Override
    public void onChoiceSelected(int selectorId, String id, String value, int rating, String autoDetectString) {
        // These selector ids match those the pickers pass: 3 from pickNationality, 2 from
        // pickCountry, 7 from pickSkill, 4 from pickIndustry, 0 from pickSector and 6 from
        // pickEducation. Any other id changes nothing and leaves dirty as it is.
        switch (selectorId) {
            case 3:
                dirty = true;
                profile.setAvailability(id);
                nationalityInput.setText(value);
                break;
            case 2:
                dirty = true;
                profile.setQualificationLevel(id);
                industryInput.setText(value);
                break;
            case 7:
                dirty = true;
                profile.setExperienceLength(id);
                skillInput.setText(value);
                break;
            case 4:
                dirty = true;
                profile.setWorkType(id);
                locationInput.setText(value);
                break;
            case 0:
                dirty = true;
                profile.setLocationId(id);
                languageInput.setText(value);
                break;
            case 6:
                dirty = true;
                profile.setCurrentJobFunction(id);
                educationInput.setText(value);
        }
    }

    @Override
    public void onChoiceConfirmed(long id, int multiChoiceType, long[] selections) {
        // Type 2 comes from pickLanguages and type 1 from pickEmploymentTypes; each case also
        // clears that input's required-field error.
        switch (multiChoiceType) {
            case 2:
                dirty = true;
                languageIds = selections;
                profile.setPreferredLocations(selections);
                employmentTypeInput.setText(profile.getPreferredLocationsText());
                employmentTypeInput.setError(null);
                break;
            case 1:
                dirty = true;
                industryIds = selections;
                profile.setPreferredJobFunctions(selections);
                availabilityInput.setText(profile.getPreferredJobFunctionsText());
                availabilityInput.setError(null);
        }
    }

    /**
     * Each single-choice picker passes the model's current id as the preselection and this
     * fragment as the listener for onChoiceSelected.
     */
    public void pickNationality() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        final String availabilityId = profile.getAvailabilityIdString();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(),
                3,
                availabilityId, 0, "", this);
    }

    public void pickIndustry() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        final String id = profile.getWorkTypeIdString();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(),
                4,
                id, 0, "", this);
    }

    public void pickEmploymentTypes() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        // The model's preferred job functions are copied into a primitive array for the dialog's
        // preselection, for example a list [12, 40] becomes long[]{12, 40}.
        industryIds = new long[profile.getPreferredJobFunctions().size()];
        for (int i = 0; i < profile.getPreferredJobFunctions().size(); i++) {
            industryIds[i] = profile.getPreferredJobFunctions().get(i);
        }
        MultiChoiceDialogFragment.show(getChildFragmentManager(),
                null,
                0L,
                1,
                industryIds, 3
                , this);
    }

    public void pickCountry() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        final String id = profile.getQualificationLevelIdString();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(),
                2,
                id, 0, "", this);
    }

    public void pickSkill() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        final String id = profile.getExperienceLengthIdString();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(),
                7,
                id,0, "", this);
    }

    public void pickEducation() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        final String id = profile.getCurrentJobFunctionIdString();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(),
                6,
                id, 0, "", this);
    }

    public void pickSector() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        final String id = profile.getLocationIdString();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(),
                0,
                id, 0, "", this);
    }

    public void pickLanguages() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        // Same copy as pickEmploymentTypes, but from the preferred locations, sent with
        // multi-choice type 2.
        languageIds = new long[profile.getPreferredLocations().size()];
        for (int i = 0; i < profile.getPreferredLocations().size(); i++) {
            languageIds[i] = profile.getPreferredLocations().get(i);
        }
        MultiChoiceDialogFragment.show(getChildFragmentManager(),
                null,
                0L,
                2,
                languageIds,
                3,
                this);
    }

    private void bindDropDown(DropDownInputText input) {
        // This fragment becomes the listener, so clicks and clears reach onDropdownClicked and
        // onClear.
        input.setInputListener(this);
    }

    private void setAvatarProgressVisible(boolean visible) {
        avatarProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setLoadingVisible(boolean visible) {
        loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Callers pass either a URL or a Uri with the other null; the spinner is hidden in both cases.
     */
    private void showAvatar(String avatarUrl, Uri imageUri) {
        setAvatarProgressVisible(false);
        ImageLoader.loadRoundedImage(
                avatarView.getContext(),
                avatarView,
                avatarUrl,
                imageUri);
    }

    private boolean validateRequiredFields() {
        // All three checks run without stopping early, so every missing field shows its error at
        // once. For example, with preferred locations set but no job functions and no salary, two
        // errors appear and the result is false.
        boolean good = true;

        if (profile.getPreferredLocationsText().isEmpty()) {
            employmentTypeInput.setError(getString(R.string.profile_basic_required));
            ViewParent parent = availabilityInput.getParent();
            parent.requestChildFocus(availabilityInput, availabilityInput);
            ((OverviewActivity) getActivity()).hideKeyboard();
            good = false;
        } else {
            // A field that now passes has its earlier error cleared.
            employmentTypeInput.setError(null);
        }
        if (profile.getPreferredJobFunctionsText().isEmpty()) {
            availabilityInput.setError(getString(R.string.profile_basic_required));
            ViewParent parent = birthDateInput.getParent();
            parent.requestChildFocus(birthDateInput, birthDateInput);
            ((OverviewActivity) getActivity()).hideKeyboard();
            good = false;
        } else {
            availabilityInput.setError(null);
        }
        if (!profile.hasSalary()) {
            birthDateInput.setError(getString(R.string.profile_basic_required));
            ViewParent parent = locationInput.getParent();
            parent.requestChildFocus(locationInput, locationInput);
            ((OverviewActivity) getActivity()).hideKeyboard();
            good = false;
        } else {
            birthDateInput.setError(null);
        }
        return good;
    }

    private void onExpatRepatChecked(Map<Integer, Integer> radioIdEntryMap, RadioGroup radioGroup, int radioButtonId) {
        // A button id missing from the map yields null, which is stored as the type id.
        Integer statusId = radioIdEntryMap.get(radioButtonId);
        profile.setExpatRepatTypeId(statusId);
    }
}
