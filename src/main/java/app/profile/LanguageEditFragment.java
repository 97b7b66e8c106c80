/*
 * Screen for adding a language entry or editing an existing one, with two drop-downs whose values
 * come from choice dialogs. onCreate wraps the Language passed to newInstance in a LanguageModel.
 * The view binding then fills the inputs, and picks or clears write ids back to the model. Save
 * checks that both inputs have text, converts the model to a Language and posts it on EventBus.
 * The outcome arrives as a later event that either reports failure or leaves the screen, and the
 * inherited changed flag tracks unsaved edits along the way.
 */
package app.profile;

import africa.roam.jobs.model.profile.Language;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.DropDownInputText;
import app.binding.LanguagesAddEditBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.jobs.events.CandidateRating;
import app.jobs.events.JobSource;
import app.jobs.events.LanguageSection;
import app.jobs.model.LanguageModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jobberman.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class LanguageEditFragment extends ContentFragment implements View.OnClickListener, DropDownInputText.InputListener, ChoiceDialogFragment.OnChoiceListener {

    private DropDownInputText nameInput;
    private DropDownInputText countryInput;
    private Button saveButton;
    private RelativeLayout progressLayout;
    private LanguageModel languageModel;
    private boolean isUpdate = false;

    /**
     * Checks both inputs rather than stopping at the first, so each empty one shows its error at
     * once and a filled one has a stale error cleared.
     */
    private boolean validateInputs() {
        boolean allValid = true;
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(getString(R.string.profile_basic_required));
            allValid = false;
        } else {
            nameInput.setError(null);
        }
        if (countryInput.getText().toString().isEmpty()) {
            countryInput.setError(getString(R.string.profile_basic_required));
            allValid = false;
        } else {
            countryInput.setError(null);
        }
        return allValid;
    }

    /**
     * Arguments are set only when a language is given; with null, onCreate builds no model and the
     * fields are not populated.
     */
    public static LanguageEditFragment newInstance(Language language) {
        LanguageEditFragment fragment = new LanguageEditFragment();
        Bundle args = new Bundle();
        if (language != null) {
            args.putParcelable("LANGUAGE", language);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The title depends on whether onCreate judged this an update.
     */
    private void populateFields() {
        if (isUpdate) {
            ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.update_language));
        } else {
            ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.add_language));
        }
        nameInput.setText(languageModel.getName());
        countryInput.setText(languageModel.getCountryName());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("LANGUAGE")) {
                Language language = getArguments().getParcelable("LANGUAGE");
                languageModel = new LanguageModel(getActivity(), language);
                // An entry counts as an update only when its name is non-empty; a Language with an
                // empty name opens in add mode.
                isUpdate = !languageModel.getName().isEmpty();

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The second drop-down is bound to the proficiency view, and its picks are stored through
        // setCountryId.
        LanguagesAddEditBinding binding = LanguagesAddEditBinding.inflate(inflater);
        progressLayout = binding.progressBarLayout;
        nameInput = binding.languageDropDown;
        nameInput.setInputListener(this);
        countryInput = binding.proficiencyDropDown;
        countryInput.setInputListener(this);
        saveButton = binding.saveButton;
        saveButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDropdownClicked(DropDownInputText inputText) {
        // Both drop-downs share this listener, so the clicked view is told apart by identity.
        if (inputText == nameInput) {
            showNamePicker();
        } else if (inputText == countryInput) {
            showCountryPicker();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Events are received only between onResume and onPause; a save result posted while paused
        // is not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate leaves the model null when no language was passed, so population is skipped.
        if (languageModel != null) {
            populateFields();
        }
    }


    @Override
    public void onChoiceSelected(int choiceType, String id, String label, int sectionId, String itemId) {
        // 12 and 13 match the types requested by showNamePicker and showCountryPicker. id is
        // stored, and label is the text that is shown.
        switch (choiceType) {
            case 12:
                // changed is set true on every pick and false on save. hasUnsavedChanges returns it.
                changed = true;
                languageModel.setNameId(id);
                nameInput.setText(label);
                break;
            case 13:
                changed = true;
                languageModel.setCountryId(id);
                countryInput.setText(label);
                break;
        }
    }

    public void showNamePicker() {
        String language = languageModel.getNameId();
        // Opens choice type 12 with the stored id preselected; the chosen id and label come back
        // through onChoiceSelected.
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(), 12, language, 0, "", this);
    }

    public void showCountryPicker() {
        String countryName = languageModel.getCountryId();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(), 13, countryName, 0, "", this);
    }

    @Override
    public void onClear(DropDownInputText inputText) {
        // Clearing counts as an edit; only the model's id is reset here, while validation looks at
        // the input's text.
        changed = true;
        if (inputText == nameInput) {
            languageModel.setNameId(null);
        } else if (inputText == countryInput) {
            languageModel.setCountryId(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            if (validateInputs()) {
                // changed is cleared before the result is known; the failure event sets it back to
                // true.
                changed = false;
                setLoading(true);
                ArrayList<Language> languages = new ArrayList<>(1);
                Language language = languageModel.toLanguage();
                languages.add(language);
                // The second argument is true for a new entry and false when editing.
                LanguageSection languageSection = new LanguageSection(languages, !isUpdate);
                EventBus.getDefault().post(languageSection);
            }
        }
    }

    /**
     * Handles a failed save: hides the progress overlay, marks the edit as unsaved again and tells
     * the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CandidateRating event) {
        changed = true;
        setLoading(false);
        Toast.makeText(getActivity(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles a successful save: hides the progress overlay and leaves the screen as if back was
     * pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobSource event) {
        setLoading(false);
        requireActivity().onBackPressed();
    }

    private void setLoading(boolean isLoading) {
        progressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasUnsavedChanges() {
        return this.changed;
    }
}
