/*
 * Edits one certification or award. Fields are filled from the Certification passed through
 * newInstance. Type and year are picked through ChoiceDialogFragment dialogs whose results go
 * straight into that model, and the title is copied in during validation. Save shows a progress
 * overlay and posts a CertificationSection on EventBus. A ReviewSummary event then reports
 * failure, and a ProjectEntry event closes the screen. Those handlers only run between onResume
 * and onPause, while the fragment is registered. The inherited changed flag tracks unsaved edits.
 */
package app.profile;

import africa.roam.jobs.model.profile.Certification;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.DropDownInputText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding.FragmentCertsAwardsAddEditBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

import app.jobs.events.CertificationSection;
import app.jobs.events.ProjectEntry;
import app.jobs.events.ReviewSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CertificateEditFragment extends ContentFragment
    implements View.OnClickListener, DropDownInputText.InputListener,
    ChoiceDialogFragment.OnChoiceListener {
    private TextInputEditText titleInput;
    private DropDownInputText typeInput;
    private DropDownInputText yearInput;
    private Button saveButton;
    private RelativeLayout progressOverlay;
    private Certification certification;
    private boolean isEditing = false;

    /**
     * All three fields are checked without stopping at the first failure, so every empty field
     * shows its error at once. Only the title is copied into the model here; type and year were
     * already stored by onChoiceSelected or nulled by onClear.
     */
    private boolean validateInputs() {
        boolean isValid = true;

        if (titleInput.getText().toString().isEmpty()) {
            titleInput.setError(getString(R.string.profile_basic_required));
            isValid = false;
        } else {
            certification.setTitle(titleInput.getText().toString());
        }

        if (typeInput.getText().toString().isEmpty()) {
            typeInput.setError(getString(R.string.profile_basic_required));
            isValid = false;
        } else {
            typeInput.setError(null);
        }

        if (yearInput.getText().toString().isEmpty()) {
            yearInput.setError(getString(R.string.profile_basic_required));
            isValid = false;
        } else {
            yearInput.setError(null);
        }

        return isValid;
    }


    /**
     * Arguments are only set for a non-null certification. With null, onCreate leaves the
     * certification field null and onViewCreated skips populateFields.
     */
    public static CertificateEditFragment newInstance(Certification certification) {
        CertificateEditFragment fragment = new CertificateEditFragment();

        Bundle args = new Bundle();
        if (null != certification) {
            args.putParcelable("CERTIFICATION", certification);
            fragment.setArguments(args);
        }

        return fragment;
    }

    /**
     * The action bar title depends on isEditing, and each field shows the model's current value.
     */
    private void populateFields() {
        if(isEditing)
            ((OverviewActivity)requireActivity()).setActionBarTitle(getString(R.string.update_certifcate_or_award));
        else
            ((OverviewActivity)requireActivity()).setActionBarTitle(getString(R.string.add_certificate_or_award));

        titleInput.setText(certification.getTitle());
        typeInput.setText(certification.getType());
        yearInput.setText(certification.getYearReceived());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("CERTIFICATION")) {
            certification = getArguments().getParcelable("CERTIFICATION");
            // A certification without a title counts as new: isEditing stays false, and onClick
            // later posts it with the second CertificationSection argument true.
            isEditing = (certification.getTitle() != null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCertsAwardsAddEditBinding binding = FragmentCertsAwardsAddEditBinding.inflate(inflater);
        progressOverlay = binding.progressContainer;
        titleInput = binding.titleInput;
        typeInput = binding.typeDropDown;
        // Both drop-downs report taps to onDropdownClicked and clears to onClear through this
        // listener.
        bindInput(typeInput);
        yearInput = binding.yearDropDown;
        bindInput(yearInput);
        saveButton = binding.saveButton;
        saveButton.setOnClickListener(this);

        return binding.getRoot();
    }


    @Override
    public void onDropdownClicked(DropDownInputText input) {
        // Identity comparison picks the picker, since both drop-downs share this one listener.
        if (input == typeInput) {
            openTypePicker();
        } else if (input == yearInput) {
            openYearPicker();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so the save result handlers below only run
        // while this fragment is resumed.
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

        if(null != certification){
            populateFields();
        }


    }


    @Override
    public boolean hasUnsavedChanges() {
        // The typed title is compared with the stored one, treating a null title as "", so an
        // untouched new certification does not count as changed. The flag is only set here, never
        // cleared, so choices or clears recorded earlier still count.
        if(!titleInput.getText().toString().equals(certification.getTitle() == null ? "" : certification.getTitle())){
            changed = true;
        }
        return changed;
    }

    @Override
    public void onChoiceSelected(int requestCode, String choiceId, String label, int choiceIndex, String choiceType) {
        // request codes as passed by openYearPicker (19) and openTypePicker (20)
        switch (requestCode) {
            // The model gets the choice id while the field shows the label; any other request code
            // is ignored.
            case 19:
                changed = true;
                certification.setYearReceived(choiceId);
                yearInput.setText(label);
                break;
            case 20:
                changed = true;
                certification.setType(choiceId);
                typeInput.setText(label);
                break;
        }
    }

    public void openTypePicker() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        // The stored type is lowercased before it is passed as the dialog's current selection; a
        // null type is passed as null.
        String lowerCaseType = certification.getType();
        if(null != lowerCaseType){
            lowerCaseType = lowerCaseType.toLowerCase();
        }
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(), 20, lowerCaseType, 0, "", this);
    }

    public void openYearPicker() {
        ((OverviewActivity) getActivity()).hideKeyboard();
        ChoiceDialogFragment.showChoiceDialogWithIds(getChildFragmentManager(), 19, certification.getYearReceived(), 0, "" ,this);
    }

    @Override
    public void onClear(DropDownInputText input) {
        // Clearing a drop-down nulls the matching model value, so a later save no longer carries
        // it.
        changed = true;
        if (input == this.typeInput) {
            certification.setType(null);
        } else if (input == this.yearInput) {
            certification.setYearReceived(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.saveButton && validateInputs()) {
            // changed is reset before posting so a successful save leaves no unsaved edits; the
            // failure handler sets it back to true. The list holds only this certification, and
            // the second argument is true only when adding.
            changed = false;
            setProgressVisible(true);
            List<Certification> items = new ArrayList<>(1);
            items.add(certification);
            EventBus.getDefault().post(new CertificationSection(items, !isEditing));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewSummary saveFailedEvent) {
        // On failure the edits count as unsaved again, and the overlay is hidden so the user can
        // try again.
        changed = true;
        setProgressVisible(false);
        Toast.makeText(getActivity(), getString(R.string.save_failed),Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectEntry projectEntry) {
        setProgressVisible(false);
        // Success hides the overlay and leaves through the activity's back handling.
        getActivity().onBackPressed();
    }

    private void bindInput(DropDownInputText input) {
        input.setInputListener(this);
    }

    private void setProgressVisible(boolean isVisible) {
        progressOverlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
