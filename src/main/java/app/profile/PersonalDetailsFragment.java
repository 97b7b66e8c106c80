/*
 * Edits the signed-in user's first and last name, date of birth, gender, nationality and social
 * accounts in a full-screen dialog. The user comes from the injected AccountSession when the view
 * is created; the pickers, clear actions and text validation all write into that one User object.
 * Save validates, stores it with setUser and posts a MentorProfile event. CoverLetter and
 * HiringManager replies, handled only between onResume and onPause, end the loading state, and a
 * successful one notifies the host and closes the dialog.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.profile.DateOfBirth;
import africa.roam.jobs.model.profile.SocialAccounts;
import africa.roam.jobs.ui.view.DropDownInputText;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.binding.EditAccountPersonalDetailsBinding;
import app.helpers.DateHelper;
import app.helpers.SocialAccountsController;
import app.jobs.events.CoverLetter;
import app.jobs.events.HiringManager;
import app.jobs.events.MentorProfile;

import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDetailsFragment extends FullScreenDialogFragment implements View.OnClickListener, SocialAccountsController.SocialAccountsListener,
        DropDownInputText.InputListener, ChoiceDialogFragment.OnChoiceListener,
        DatePickerDialogFragment.DateSelectListener {

    /**
     * Set only when the host context implements SaveListener; otherwise a successful save just
     * closes the dialog.
     */
    private SaveListener mListener;
    /**
     * Created only when the user has social accounts; every use checks it for null.
     */
    private SocialAccountsController mSocialAccountsHelper;
    /**
     * Nationality id as text, taken from the user's numeric id and used to preselect the picker;
     * cleared to null by onClear.
     */
    private String mNationality;
    /**
     * Gender choice id from the picker; it is not filled from the user on load, so the first
     * opening of the gender picker gets null.
     */
    private String mGender;
    private User mUser;
    private EditAccountPersonalDetailsBinding mBinding;

    @Inject
    JobsState mUserSession;
    @Inject
    AccountSession mProfileRepository;

    public PersonalDetailsFragment() {
    }

    /**
     * An empty drop-down gets the required-field error and fails; a filled one has its error
     * cleared.
     */
    private boolean validateDropDown(final DropDownInputText dropDown) {
        String text = dropDown.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            dropDown.setError(null);
            return true;
        } else {
            dropDown.setError(getString(R.string.error_field_required));
            return false;
        }
    }

    /**
     * On success only the first and last name inputs copy their text into mUser; the date field is
     * only checked for emptiness because onDateSelected already stored the date.
     */
    private boolean validateTextInput(final EditText input, final TextInputLayout placeHolder) {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text)) {
            placeHolder.setError(getString(R.string.error_field_required));
            return false;
        } else {
            if (input == mBinding.secondInput) {
                mUser.setFirstname(input.getText().toString());
            } else if (input == mBinding.thirdInput) {
                mUser.setLastname(input.getText().toString());
            }
            placeHolder.setError(null);
            return true;
        }
    }

    private void setupSocialAccounts() {
        // Without social accounts the social toolbar is hidden and no helper is made.
        SocialAccounts accounts = mUser != null ? mUser.getSocialAccounts() : null;
        if (accounts == null) {
            mBinding.toolbar.getRoot().setVisibility(View.GONE);
        } else {
            mSocialAccountsHelper = new SocialAccountsController(requireActivity(), mBinding.toolbar,
                    mUserSession.getDefaultCountry(), accounts, this);
        }
    }

    /**
     * Short-circuits in the order first name, last name, date of birth, nationality, gender, so
     * only the first failing field gets an error. Names are copied while checking, so a failure on
     * the date still leaves them stored in mUser.
     */
    private boolean validateForm() {
        return (validateTextInput(mBinding.secondInput, mBinding.secondInputLayout)
                && validateTextInput(mBinding.thirdInput, mBinding.thirdInputLayout)
                && validateTextInput(mBinding.firstInput, mBinding.firstInputLayout))
                && validateDropDown(mBinding.secondDropDown) && validateDropDown(mBinding.firstDropDown);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Inject dependencies
        ((JobsApplication) getActivity().getApplication())
                .getComponent()
                .injectPersonalDetails(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = EditAccountPersonalDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SaveListener) {
            mListener = (SaveListener) context;
        }
    }

    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth, int code,
                               String userData, boolean fromDate) {
        // Builds a new DateOfBirth from the picker values, replacing the user's previous one, and
        // shows it formatted in the date field.
        DateOfBirth dateOfBirth = new DateOfBirth();
        dateOfBirth.day = dayOfMonth;
        dateOfBirth.month = monthOfYear;
        dateOfBirth.year = year;
        mUser.setDateOfBirth(dateOfBirth);
        mBinding.firstInput.setText(DateHelper.format(dateOfBirth));
    }

    @Override
    public void onDropdownClicked(DropDownInputText dropDown) {
        if (dropDown == mBinding.firstDropDown) {
            DateHelper.showGenderPicker(getChildFragmentManager(), mGender, this);
        } else if (dropDown == mBinding.secondDropDown) {
            DateHelper.showNationalityPicker(getChildFragmentManager(), mNationality, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (mSocialAccountsHelper != null) {
            mSocialAccountsHelper.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (mSocialAccountsHelper != null) {
            mSocialAccountsHelper.onStart();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.toolbarLayout.toolbar.setTitle(getString(R.string.edit_your_personal_details));
        mBinding.toolbarLayout.toolbar.setNavigationIcon
                (ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow_white));
        mBinding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigateUp);
        // Edits below change this User object, and only save hands it back through setUser.
        mUser = mProfileRepository.getUser();
        // Example: a nationality id of 5 becomes "5", the key used for the label below and for the
        // picker's current choice.
        mNationality = String.valueOf(mUser.getNationalityId());
        mBinding.secondInput.setText(mUser.getFirstname());
        mBinding.thirdInput.setText(mUser.getLastname());
        mBinding.firstInput.setText(DateHelper.format(mUser.getDateOfBirth()));
        mBinding.firstDropDown.setText(mUser.getGender());
        mBinding.secondDropDown.setText(mProfileRepository.getLabelFor(mNationality));

        //Listeners
        mBinding.firstDropDown.setInputListener(this);
        mBinding.secondDropDown.setInputListener(this);
        mBinding.firstInput.setOnClickListener(this);
        mBinding.saveButton.setOnClickListener(this);
        setupSocialAccounts();
    }

    @Override
    public void onChoiceSelected(int code, String dataId, String
            dataName, int position, String userData) {
        // Codes 11 and 22 separate the gender and nationality pickers, and other codes are
        // ignored. Gender stores the label that getSkillMap holds for dataId; nationality needs a
        // numeric dataId, since Integer.parseInt throws NumberFormatException otherwise.
        switch (code) {
            case 11:
                mGender = dataId;
                mBinding.firstDropDown.setText(dataName);
                mUser.setGender(mProfileRepository.getSkillMap().get(dataId));
                break;
            case 22:
                mNationality = dataId;
                mBinding.secondDropDown.setText(dataName);
                mUser.setNationalityId(Integer.parseInt(dataId));
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sends key presses on the dialog through onDialogKey, so back is handled there.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> onDialogKey(dialog1, keyCode, event));
        return dialog;
    }

    @Override
    public void onClear(DropDownInputText dropDownInputText) {
        // Clearing gender sets it to null in the user; clearing nationality stores -1.
        if (dropDownInputText == mBinding.firstDropDown) {
            mUser.setGender(null);
            mGender = null;
        } else if (dropDownInputText == mBinding.secondDropDown) {
            mUser.setNationalityId(-1);
            mNationality = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.saveButton) {
            if (validateForm()) {
                // The progress overlay stays visible until a CoverLetter or HiringManager reply
                // arrives.
                setLoading(true);
                // The edited user is stored before MentorProfile is posted.
                mProfileRepository.setUser(mUser);
                EventBus.getDefault().post(new MentorProfile());
            }
        } else if (v == mBinding.firstInput) {
            DateHelper.showDateOfBirthPicker(getChildFragmentManager(), mUser, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoverLetter coverLetter) {
        setLoading(false);
        // Hides progress, drops the sticky reply and shows the toast before the listener is told
        // and the dialog closes.
        showSaveResult(coverLetter, getString(R.string.save_successful));
        if (mListener != null) {
            mListener.onSaved();
        }
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HiringManager hiringManager) {
        setLoading(false);
        showSaveResult(hiringManager, getString(R.string.save_failed));
    }

    private void onNavigateUp(View view) {
        dismiss();
    }

    private void setLoading(boolean isLoading) {
        mBinding.progressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void showSaveResult(Object object, String message) {
        // Removes the reply from EventBus's sticky store, so a later registration does not receive
        // it again.
        EventBus.getDefault().removeStickyEvent(object);
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Back is always consumed. The dialog closes when there is no social-accounts helper or it
     * reports no unsaved changes; otherwise it stays open until onUnsavedChangesDiscarded
     * dismisses it.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSocialAccountsHelper == null || !mSocialAccountsHelper.hasUnsavedChanges()) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    public SocialAccountsController getSocialAccountsHelper() {
        return mSocialAccountsHelper;
    }

    /**
     * Closes the dialog that onDialogKey left open while social edits were unsaved.
     */
    @Override
    public void onUnsavedChangesDiscarded() {
        dismiss();
    }

    @Override
    public void saveSocialAccounts(SocialAccounts social) {
        // Social account edits go into mUser, so they are saved with the rest on the next save.
        mUser.setSocialAccounts(social);
    }

    /**
     * Implemented by the host to learn of a successful save; picked up in onAttach.
     */
    public interface SaveListener {

        void onSaved();
    }
}
