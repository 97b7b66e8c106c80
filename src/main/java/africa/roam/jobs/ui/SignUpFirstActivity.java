/*
 * First sign-up step: it gathers email, names, password, location, mobile number, birthday and
 * gender into a PersonalDetailsViewModel bound to the layout. On submit it validates them and
 * hands them to SignUpSecondActivity as a SignUpRequest. onCreate must run first, because it reads
 * the extras written by the newIntent factories, builds the view model with the chosen country,
 * and looks up the fields and layouts that the validate methods read and mark. The date, choice
 * and phone dialogs report back through the listener callbacks, which write into that same view
 * model. When the second step returns RESULT_OK for request 10, this activity finishes too.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.SignUpRequest;
import africa.roam.jobs.model.profile.DateOfBirth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

import javax.inject.Inject;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.binding.SignUpFragmentBinding;
import app.handlers.SignUpEventHandler;
import app.helpers.CountryUtils;
import app.helpers.Logger;
import app.helpers.NetworkUtils;
import app.jobs.model.PersonalDetailsViewModel;
import com.google.i18n.phonenumbers.NumberParseException;
import app.profile.ChoiceDialogFragment;
import app.profile.DatePickerDialogFragment;
import app.profile.PhoneNumberDialogFragment;
import validation.EmailValidator;
import validation.MinLengthValidator;
import validation.PatternValidator;

public class SignUpFirstActivity extends BaseActivity implements SignUpEventHandler,
        DatePickerDialogFragment.DateSelectListener, ChoiceDialogFragment.OnChoiceListener,
        PhoneNumberDialogFragment.PhoneNumberChangeListener {

    private static final String LOG_TAG = "SignUpFirstActivity";
    public static final String EXTRA_EMAIL = "extra_email";
    /**
     * Same key string as SignUpSecondActivity.EXTRA_TRANSIENT_DOMAIN, so the value read here can
     * be passed on unchanged.
     */
    public static final String EXTRA_TRANSIENT_DOMAIN = "EXTRA_TRANSIENT_DOMAIN";
    public static final String EXTRA_FIRST_NAME = "extra_first_name";
    public static final String EXTRA_LAST_NAME = "extra_last_name";
    public static final String EXTRA_SOCIAL_TOKEN = "extra_social_token";
    public static final String EXTRA_SOCIAL_PROVIDER = "extra_social_provider";

    /**
     * Supplies the default country used when no transient domain was passed and by the mobile
     * number validator.
     */
    @Inject JobsState settings;
    @Inject AnalyticsTracker analytics;
    @Inject AccountSession strings;

    private SignUpFragmentBinding binding;
    private PersonalDetailsViewModel viewModel;
    /**
     * socialToken and socialProvider are set only from intent extras and are sent only when both
     * are non-null.
     */
    private String socialToken;
    private String socialProvider;
    /**
     * Country for the view model, and also forwarded to the second step; null or empty means the
     * default country.
     */
    private String transientDomain;

    private EditText emailField;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText passwordField;

    private TextInputLayout emailLayout;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout locationLayout;
    private TextInputLayout mobileNumberLayout;
    private TextInputLayout birthdayLayout;
    private TextInputLayout genderLayout;

    @Override
    public void onPhoneNumberChanged(String currency, String nextRegistrationCode, String domain) {
        Logger.log(Log.INFO, LOG_TAG, "onPhoneNumberUpdated() called with: country = [" + currency + "], number = [" + nextRegistrationCode + "], domain = [" + domain + "]");
        // The values arrive through setFirstAndLastName; currency is only logged. onSubmit later
        // reads the mobile number country from getLastName and the number from getFirstName, which
        // is also what validateMobileNumber checks.
        viewModel.setFirstAndLastName(nextRegistrationCode, domain);
    }

    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth, int hour, String title, boolean restart) {
        // hour, title and restart are ignored; monthOfYear is stored exactly as the picker passed
        // it, with no offset applied.
        DateOfBirth date = new DateOfBirth();
        date.day = dayOfMonth;
        date.month = monthOfYear;
        date.year = year;
        viewModel.setDateOfBirth(date);
    }

    @Override
    public void onSubmit(View view, PersonalDetailsViewModel viewModel) {
        // The four text fields are copied into the view model here, and every later getter must
        // keep the same pairing: email text through setPhoneNumber/getPhoneNumber, first name
        // through setEmail/getEmail, last name through setAlternatePhone/getAlternatePhone,
        // password through setHeadline/getHeadline. The validate methods and the request fields
        // below read these same getters.
        this.viewModel.setPhoneNumber(emailField.getText().toString());
        this.viewModel.setEmail(firstNameField.getText().toString());
        this.viewModel.setAlternatePhone(lastNameField.getText().toString());
        this.viewModel.setHeadline(passwordField.getText().toString());
        if (validateAll()) {
            analytics.trackEventWithDefaults("user_registration", "step_1", "success");
            final SignUpRequest param = new SignUpRequest();
            param.email = this.viewModel.getPhoneNumber();
            param.firstName = this.viewModel.getEmail();
            param.lastName = this.viewModel.getAlternatePhone();
            param.gender = this.viewModel.getGenderLabel();
            param.locationId = this.viewModel.getLocationIdString();
            param.password = this.viewModel.getHeadline();
            param.mobileNumberCountry = this.viewModel.getLastName();
            param.mobileNumber = this.viewModel.getFirstName();
            param.dateOfBirth = this.viewModel.getDateOfBirthIso();
            param.newsLetterTopJobs = this.viewModel.isLookingForJob();

            // A token without a provider, or the reverse, is dropped. With provider "google" and
            // token "abc" the field becomes "google abc".
            if (socialToken != null && socialProvider != null) {
                param.socialToken = String.format("%s %s", socialProvider, socialToken);
            }

            // The result is set before launching, so if this activity finishes later, its caller
            // receives RESULT_OK.
            setResult(RESULT_OK);
            // Request code 10 is the one onActivityResult checks to close this step after a
            // successful second step.
            startActivityForResult(SignUpSecondActivity.newIntent(this, param,
                    transientDomain), 10);
        } else {
            analytics.trackEventWithDefaults("user_registration", "step_1", "failure");
        }
    }

    public boolean validateEmail() {
        final EmailValidator validator = new EmailValidator();
        // The null check runs first, so the validator is never asked about a null value; the email
        // text is read through getPhoneNumber.
        final boolean validated = viewModel.getPhoneNumber() != null && validator.isValid(viewModel.getPhoneNumber());
        if (!validated) {
            emailLayout.setError(getString(R.string.error_invalid_email));
            return false;
        } else {
            // Each validate method clears its layout's error when the value passes, so an error
            // from an earlier attempt does not linger.
            emailLayout.setError(null);
            return true;
        }
    }

    public boolean validateBirthday() {
        // -1 marks an unset day, month or year; a single unset part fails the whole birthday.
        final boolean validated = viewModel.getBirthDay() != -1 && viewModel.getBirthMonth() != -1 &&
                viewModel.getBirthYear() != -1;
        if (!validated) {
            birthdayLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            birthdayLayout.setError(null);
            return true;
        }
    }

    public boolean validateFirstName() {
        // The first name is held under getEmail; both null and an empty string fail.
        final boolean validated = viewModel.getEmail() != null && !viewModel.getEmail().isEmpty();
        if (!validated) {
            firstNameLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            firstNameLayout.setError(null);
            return true;
        }
    }

    public boolean validateGender() {
        final boolean validated = viewModel.getGenderLabel() != null && !viewModel.getGenderLabel().isEmpty();
        if (!validated) {
            genderLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            genderLayout.setError(null);
            return true;
        }
    }

    public boolean validateLastName() {
        final boolean validated = viewModel.getAlternatePhone() != null && !viewModel.getAlternatePhone().isEmpty();
        if (!validated) {
            lastNameLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            lastNameLayout.setError(null);
            return true;
        }
    }

    public boolean validateLocation() {
        final boolean validated = viewModel.getLocationLabel() != null && !viewModel.getLocationLabel().isEmpty();
        if (!validated) {
            locationLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            locationLayout.setError(null);
            return true;
        }
    }

    public boolean validateMobileNumber() {
        // The pattern is built from the default country, not from the transientDomain used for the
        // view model's country.
        final PatternValidator validator = new PatternValidator(settings.getDefaultCountry());
        final boolean validated = viewModel.getFirstName() != null && validator.isValid(viewModel.getFirstName());
        if (!validated) {
            mobileNumberLayout.setError(getString(R.string.error_invalid_mobile_number));
            return false;
        } else {
            mobileNumberLayout.setError(null);
            return true;
        }
    }

    @Override
    public void onChoiceSelected(int type, String id, String title, int position, String sectionHeaderTitle) {
        // The codes match those passed by onChangeLocation (0) and onChangeGender (11). The id
        // argument is stored, not title. Any other type is only logged.
        switch (type) {
            case 0:
                viewModel.setLocationId(id);
                // Stores the chosen location id; validateLocation later checks getLocationLabel,
                // so the view model must derive a label from this id.
                break;
            case 11:
                viewModel.setGenderId(id);
                break;
            default:
                Logger.log(Log.ERROR, LOG_TAG, "onIdSelected: unsupported selection choice " + type);
                break;
        }
    }

    public boolean validatePassword() {
        // A null password fails before the length check, and a failure shows the field_required
        // message, not a length message.
        final MinLengthValidator validator = new MinLengthValidator(6);
        final boolean validated = viewModel.getHeadline() != null && validator.isValid(viewModel.getHeadline());
        if (!validated) {
            passwordLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            passwordLayout.setError(null);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        switch (i) {
            case 10:
                if (i1 == RESULT_OK) {
                    finish();
                }
                break;
            default:
                Logger.log(Log.INFO, LOG_TAG, "onActivityResult: unhandled request " + i);
                break;
        }
    }

    private void focusFirstInvalidField() {
        // This moves focus onto binding.signUpContainer (focusable in touch mode) and hides the
        // keyboard, so no text field keeps focus while a dialog is open.
        binding.signUpContainer.requestFocus();
        hideKeyboard();
    }

    @Override
    public void onChangeBirthday(View view) {
        focusFirstInvalidField();
        Logger.log(Log.INFO, LOG_TAG, "onChangeBirthday() called with: view = [" + view + "]");
        if (NetworkUtils.isOnline(this)) {
            DatePickerDialogFragment.show(getSupportFragmentManager(), null, viewModel.getBirthYear(),
                    viewModel.getBirthMonth(), viewModel.getBirthDay(), 0, "",
                    false, DatePickerDialogFragment.getMinimumDate(), null);
        }
    }

    @Override
    public void onChangeGender(View view) {
        focusFirstInvalidField();
        Logger.log(Log.INFO, LOG_TAG, "onChangeGender() called with: view = [" + view + "]");
        if (NetworkUtils.isOnline(this)) {
            final String genderId = viewModel.getGenderId();
            // The current gender id is handed to the dialog with type code 11, which
            // onChoiceSelected matches when the choice comes back.
            ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 11, genderId, 0, "");
        }
    }

    @Override
    public void onChangeLocation(View view) {
        focusFirstInvalidField();
        Logger.log(Log.INFO, LOG_TAG, "onChangeLocation() called with: view = [" + view + "]");
        if (NetworkUtils.isOnline(this)) {
            final String location = viewModel.getLocationIdString();
            ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 0, location, 0, "");
        }
    }

    @Override
    public void onChangePhoneNumber(View view) {
        focusFirstInvalidField();
        // Domain is chosen in order: the view model's reference key; otherwise the default
        // country, replaced by the result of CountryUtils.getFormattedNumber when a mobile number
        // exists. If parsing fails, the default country is kept. Unlike the other change handlers,
        // this one does not check the network.
        String domain = viewModel.getReferenceKey();
        String mobileNumber = viewModel.getFirstName();
        if (TextUtils.isEmpty(domain)) {
            domain = settings.getDefaultCountry();
            if (!TextUtils.isEmpty(mobileNumber)) {
                // at least extract the domain
                try {
                    domain = CountryUtils.getFormattedNumber(mobileNumber);
                } catch (NumberParseException e) {
                    e.printStackTrace();
                    Logger.logWithThrowable(Log.ERROR, LOG_TAG,
                            "onChangePhoneNumber: could not extract the domain from the mobile number:" +
                            " " + mobileNumber, e);
                }
            }
        }

        PhoneNumberDialogFragment.show(getSupportFragmentManager(), null, domain, mobileNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectSignUpFirst(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_first);
        final String email = getIntent().getStringExtra(EXTRA_EMAIL);
        final String firstName = getIntent().getStringExtra(EXTRA_FIRST_NAME);
        final String lastName = getIntent().getStringExtra(EXTRA_LAST_NAME);
        // The fields stay null when the extra is absent; the social factory always writes these
        // keys, possibly with null values.
        if (getIntent().hasExtra(EXTRA_SOCIAL_TOKEN)) {
            socialToken = getIntent().getStringExtra(EXTRA_SOCIAL_TOKEN);
        }
        if (getIntent().hasExtra(EXTRA_SOCIAL_PROVIDER)) {
            socialProvider = getIntent().getStringExtra(EXTRA_SOCIAL_PROVIDER);
        }

        if (getIntent().hasExtra(EXTRA_TRANSIENT_DOMAIN)) {
            transientDomain = getIntent().getStringExtra(EXTRA_TRANSIENT_DOMAIN);
        }

        // For example, a transientDomain of null or "" gives settings.getDefaultCountry(); any
        // other value is used as is.
        String country = TextUtils.isEmpty(transientDomain) ? settings.getDefaultCountry() : transientDomain;

        emailField = (EditText) findViewById(R.id.signup_email);
        firstNameField = (EditText) findViewById(R.id.signup_firstName);
        lastNameField = (EditText) findViewById(R.id.signup_lastName);
        passwordField = (EditText) findViewById(R.id.signup_password);
        // The view model must exist before binding.setViewModel and before any dialog callback,
        // because every handler writes into it.
        viewModel = new PersonalDetailsViewModel(this, country, email, firstName, lastName);

        emailLayout = (TextInputLayout) findViewById(R.id.signup_email_input);
        firstNameLayout = (TextInputLayout) findViewById(R.id.signup_first_name_input);
        lastNameLayout = (TextInputLayout) findViewById(R.id.signup_last_name_input);
        passwordLayout = (TextInputLayout) findViewById(R.id.signup_password_input);
        locationLayout = (TextInputLayout) findViewById(R.id.signup_location_input);
        mobileNumberLayout = (TextInputLayout) findViewById(R.id.signup_mobileNumber_input);
        birthdayLayout = (TextInputLayout) findViewById(R.id.signup_birthday_input);
        genderLayout = (TextInputLayout) findViewById(R.id.signup_gender_input);

        // Defaults the newsletter flag that onSubmit copies into newsLetterTopJobs.
        viewModel.setLookingForJob(true);
        binding.setViewModel(viewModel);
        binding.setEventHandler(this);

        binding.toolbar.setTitle(getString(R.string.sign_up));
        setSupportActionBar(binding.toolbar);
    }

    @Override
    void trackScreen() {
        analytics.trackScreen("SignUpFirstActivity");
    }

    public boolean validateAll() {
        // The && chain stops at the first failure, so only that field gets an error in this pass
        // and later fields keep their previous error state. Checks run in this order: email,
        // password, first name, last name, location, mobile number, birthday, gender.
        final boolean hasValidated = validateEmail() &&
                validatePassword() && validateFirstName() && validateLastName() &&
                validateLocation() && validateMobileNumber() && validateBirthday() &&
                validateGender();
        return hasValidated;
    }

    /**
     * Email only: no names, no social token, and no transient domain, so the default country
     * applies.
     */
    public static Intent newIntent(Context context, String email) {
        Intent intent = new Intent(context, SignUpFirstActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    public static Intent newIntentWithDomain(Context context, String email, String domain) {
        Intent intent = new Intent(context, SignUpFirstActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_TRANSIENT_DOMAIN, domain);
        return intent;
    }

    /**
     * Used after a social login; the token and provider are later combined into one "provider
     * token" string in onSubmit.
     */
    public static Intent newIntentWithSocial(Context context, String email, String firstName,
                                             String lastName, String token, String provider,
                                             String domain) {
        Intent intent = new Intent(context, SignUpFirstActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_FIRST_NAME, firstName);
        intent.putExtra(EXTRA_LAST_NAME, lastName);
        intent.putExtra(EXTRA_SOCIAL_TOKEN, token);
        intent.putExtra(EXTRA_SOCIAL_PROVIDER, provider);
        intent.putExtra(EXTRA_TRANSIENT_DOMAIN, domain);
        return intent;
    }
}
