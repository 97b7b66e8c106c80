/*
 * Full-screen dialog for changing and verifying the account's mobile number. It reads the current
 * user from the injected AccountSession and fills a country spinner with dialling codes. It shows
 * the code-entry group only while the number is unverified. Submit normalises and validates the
 * number, stores it on the user and posts a NameAndSurname event, while the code buttons post
 * CompanyReview or SlugHolder. Each reply removes its sticky copy, hides the loading layout and
 * toasts its message. DistrictHolder and LinkHolder replies also notify the host listener and
 * close the dialog.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.User;
import africa.roam.jobs.ui.UserAccountSettingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.binding.EditAccountMobileDialogBinding;
import app.helpers.CountryUtils;
import app.jobs.events.CompanyReview;
import app.jobs.events.DepartmentHolder;
import app.jobs.events.DistrictHolder;
import app.jobs.events.LinkHolder;
import app.jobs.events.NameAndSurname;
import app.jobs.events.PostcodeHolder;
import app.jobs.events.RegionHolder;
import app.jobs.events.SlugHolder;
import app.jobs.events.StreetHolder;

import com.jobberman.R;

import com.google.i18n.phonenumbers.NumberParseException;
import validation.PatternValidator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MobileNumberFragment extends FullScreenDialogFragment {

    /**
     * Set in onAttach only when the host context implements VerificationListener; otherwise it
     * stays null and verified callbacks are skipped.
     */
    private VerificationListener listener;
    private EditAccountMobileDialogBinding binding;

    /**
     * Filled by injection in onCreate, before onViewCreated reads the user and the default
     * country.
     */
    AccountSession userManager;
    JobsState settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((JobsApplication) requireActivity().getApplication())
                .getComponent()
                .injectMobileNumber(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditAccountMobileDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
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

        binding.toolbarLayout.toolbar.setTitle(getString(R.string.edit_your_mobile_number));
        binding.toolbarLayout.toolbar.setNavigationIcon(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow_white)
        );
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onBackClick);

        // The subtitle shows the raw number when it is verified; otherwise it shows a
        // pending-verification text built from the number.
        User user = userManager.getUser();
        CharSequence titleText = user.isMobileVerified() ? user.getMobileNumber() :
                UserAccountSettingsActivity.buildPendingVerificationText(requireContext(), user.getMobileNumber());
        binding.subTitleText.setText(titleText);

        setupCountrySpinner();

        // The code-entry group is made visible only here, so verified users never see it.
        if (!user.isMobileVerified()) {
            showVerificationForm();
        }

        binding.saveButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * Builds spinner labels as name plus code, e.g. entry 234 -> "X" gives "X (+234)", formatted
     * with the English locale. The settings default country is looked up by domain and its label
     * remembered. After sorting, its index is found again with indexOf because sorting moves it.
     * With no match the spinner keeps its first item.
     */
    private void setupCountrySpinner() {
        Map<Integer, String> list = CountryUtils.getCountryNames();
        List<String> values = new ArrayList<>(list.size());

        String defaultCountry = CountryUtils.getCountryNameByDomain(settings.getDefaultCountry());
        String deviceCountry = null;
        for (Map.Entry<Integer, String> entry : list.entrySet()) {
            String s = String.format(Locale.ENGLISH, "%s (+%d)", entry.getValue(), entry.getKey());
            values.add(s);
            if (!TextUtils.isEmpty(defaultCountry) &&
                    defaultCountry.equalsIgnoreCase(entry.getValue())) {
                deviceCountry = s;
            }
        }
        Collections.sort(values);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.countrySpinner.setAdapter(adapter);
        // Tapping closeButton only opens the spinner's drop-down.
        binding.closeButton.setOnClickListener(this::onSpinnerClick);

        if (!TextUtils.isEmpty(deviceCountry)) {
            binding.countrySpinner.setSelection(values.indexOf(deviceCountry));
        }
    }

    private void showVerificationForm() {
        binding.groupViews.setVisibility(View.VISIBLE);
        // sendCodeButton asks for a new code, and changeNumberButton submits the entered code.
        binding.sendCodeButton.setOnClickListener(this::onResendClick);
        binding.changeNumberButton.setOnClickListener(this::onVerifyClick);
    }

    public static void show(FragmentManager fragmentManager) {
        // showNow commits at once, so the dialog is attached when this returns; the class's simple
        // name is its tag.
        new MobileNumberFragment().showNow(fragmentManager, MobileNumberFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof VerificationListener) {
            listener = (VerificationListener) context;
        }
    }

    private void onSpinnerClick(View view) {
        binding.countrySpinner.performClick();
    }

    private void onSubmitClick(View view) {
        submitPhone();
    }

    /**
     * The code is read from mobileNumberInput; empty input only shows the layout error and posts
     * nothing.
     */
    private void onVerifyClick(View view) {
        if (validateCode()) {
            setLoading(true);
            EventBus.getDefault().post(new SlugHolder(binding.mobileNumberInput.getText().toString()));
        }
    }

    private void onResendClick(View view) {
        setLoading(true);
        EventBus.getDefault().post(new CompanyReview());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DistrictHolder event) {
        setLoading(false);
        postEventAndToast(event, event.getDistrict());
        if (listener != null) {
            listener.onVerified();
        }
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkHolder event) {
        setLoading(false);
        postEventAndToast(event, event.getLink());
        if (listener != null) {
            listener.onVerified();
        }
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostcodeHolder event) {
        setLoading(false);
        postEventAndToast(event, event.getPostcode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StreetHolder event) {
        setLoading(false);
        postEventAndToast(event, event.getStreet());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentHolder event) {
        setLoading(false);
        postEventAndToast(event, event.getDepartment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegionHolder event) {
        setLoading(false);
        postEventAndToast(event, event.getRegion());
    }

    /**
     * Removes the event from EventBus's sticky store so it is not delivered again to a later
     * subscriber, then shows the message as a long toast.
     */
    private void postEventAndToast(Object event, String message) {
        EventBus.getDefault().removeStickyEvent(event);
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The user's number is changed in the session before the request is posted, and the country
     * code is sent alongside it.
     */
    private void saveMobileNumber(String phone, String code) {

        User user = userManager.getUser();
        user.setMobileNumber(phone);
        userManager.setUser(user);
        setLoading(true);
        EventBus.getDefault().post(new NameAndSurname(phone, code));
    }

    private void clearError() {
        binding.confirmNumberInput.setError(null);
        binding.errorText.setVisibility(View.GONE);
        binding.errorText.setText("");
    }

    private void showError(String message) {
        binding.confirmNumberInput.setError(message);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
    }

    /**
     * Validates against the settings default country's patterns, not the spinner choice. Empty
     * input fails without calling the validator.
     */
    private boolean validatePhone(String value) {
        PatternValidator validator = new PatternValidator(settings.getDefaultCountry());

        if (!TextUtils.isEmpty(value) && validator.isValid(value)) {
            clearError();
            return true;
        }

        showError(getString(R.string.error_invalid_mobile_number));
        return false;
    }

    /**
     * The spinner label is cut at its first "(" and trimmed to get the country name, so "X (+234)"
     * becomes "X". normalizePhone may throw NumberParseException, which shows the same error as a
     * failed validation.
     */
    private void submitPhone() {
        clearError();

        String phone = binding.confirmNumberInput.getText().toString();
        String countryName = (String) binding.countrySpinner.getSelectedItem();
        countryName = countryName.substring(0, countryName.indexOf("(")).trim();

        try {
            String normalized = CountryUtils.normalizePhone(countryName, phone);
            if (validatePhone(normalized)) {
                saveMobileNumber(normalized, CountryUtils.getCountryCode(countryName));
            }
        } catch (NumberParseException e) {
            showError(getString(R.string.error_invalid_mobile_number));
        }
    }

    private void setLoading(boolean loading) {
        binding.progressBarLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Only checks that some code was typed.
     */
    private boolean validateCode() {
        if (!TextUtils.isEmpty(binding.mobileNumberInput.getText())) {
            binding.mobileNumberLayout.setError(null);
            return true;
        }
        binding.mobileNumberLayout.setError(getString(R.string.invalid_verification_code));
        return false;
    }

    /**
     * Implemented by a host activity to learn that verification finished.
     */
    public interface VerificationListener {
        void onVerified();
    }

}
