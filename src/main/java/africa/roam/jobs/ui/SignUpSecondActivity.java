/*
 * Second sign-up step: it takes the SignUpRequest built by the first step and adds qualification,
 * job function, experience, availability, nationality and an optional CV file. On submit it posts
 * a SignUpPayload on the default EventBus and then reacts to result events. Those events reach it
 * only while it is resumed, because it registers in onResume and unregisters in onPause. The
 * choice dialogs report back through onChoiceSelected into a ProfileChoicesViewModel, and the CV
 * picker returns under request 300. Success events open OverviewActivity under request 200, and
 * its return finishes this step with RESULT_OK, which in turn lets the first step finish.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.SignUpRequest;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

import javax.inject.Inject;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.binding.ChangePasswordBinding2;
import app.handlers.ChangePasswordEventHandler;
import app.helpers.CountryUtils;
import app.helpers.FileInfo;
import app.helpers.Logger;
import app.helpers.NetworkUtils;
import app.helpers.UriFileUtils;
import app.jobs.events.LocationHolder;
import app.jobs.events.ProfileChangedEvent;
import app.jobs.events.ProfilePhoto;
import app.jobs.events.SignUpPayload;
import app.jobs.events.SkillEndorsement;
import app.jobs.events.UriTitlePair;
import app.jobs.model.ProfileChoicesViewModel;
import app.profile.ChoiceDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpSecondActivity extends BaseActivity
        implements ChangePasswordEventHandler, ChoiceDialogFragment.OnChoiceListener {

    private static final String LOG_TAG = "SignUpSecondActivity";
    /**
     * Same string as in SignUpFirstActivity; newIntent writes it and onCreate reads it back.
     */
    public static final String EXTRA_TRANSIENT_DOMAIN = "EXTRA_TRANSIENT_DOMAIN";

    @Inject JobsState settings;
    @Inject AnalyticsTracker analytics;
    @Inject AccountSession strings;
    /**
     * Used only to store the email and password once a ProfileChangedEvent arrives.
     */
    @Inject ProfileApi authService;

    private ProfileChoicesViewModel viewModel;

    private ChangePasswordBinding2 binding;

    private TextInputLayout qualificationLayout;
    private TextInputLayout jobFunctionLayout;
    private TextInputLayout experienceLayout;
    private TextInputLayout availabilityLayout;
    private TextInputLayout nationalityLayout;

    private ProgressBar progressBar;
    private Button addCvButton;
    private TextInputEditText nationalityField;
    private TextView termsView;
    private TextView privacyView;
    private TextView cvServicesDescription;
    /**
     * Holds the no-network snackbar so a later online submit can dismiss it; null when none is
     * shown.
     */
    private Snackbar snackbar;
    private String transientDomain;

    /**
     * From KITKAT on, any type is allowed, but EXTRA_MIME_TYPES narrows it to PDF, Word, DOCX and
     * RTF; older versions ask for PDF only. The resolveActivity check avoids starting an intent
     * nothing can handle, and a toast is shown instead.
     */
    private void pickCv() {
        Logger.log(Log.INFO, LOG_TAG, "addUserCv() called");

        Intent target = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            target = new Intent(Intent.ACTION_GET_CONTENT);
            target.setType("*/*");
            target.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/rtf"
            });
        } else {
            target = new Intent();
            target.setType("application/pdf");
            target.setAction(Intent.ACTION_GET_CONTENT);
        }
        if (target.resolveActivity(this.getPackageManager()) != null) {
            // Request 300 is handled in onActivityResult, where the picked file is checked and
            // recorded.
            startActivityForResult(target, 300);
        } else {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
        }
    }

    private void openTerms(View view) {
        try {
            // The terms link address comes from settings.getPhone(); if no app can open it, a
            // toast is shown.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getPhone())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set only from the EXTRA_SIGN_UP_INFO extra. onSubmit and the ProfileChangedEvent handler
     * dereference it, so the activity must be started through newIntent.
     */
    private SignUpRequest signUpRequest;

    public static Intent newIntent(Context context, SignUpRequest signUpRequest, String domain) {
        Intent intent = new Intent(context, SignUpSecondActivity.class);
        // Stored as a Parcelable, matching the getParcelableExtra read in onCreate.
        intent.putExtra("EXTRA_SIGN_UP_INFO", signUpRequest);
        intent.putExtra(EXTRA_TRANSIENT_DOMAIN, domain);
        return intent;
    }

    /**
     * Filled on a successful request 300 result; a non-null resumeUri makes the ProfilePhoto
     * handler post the CV instead of finishing registration there.
     */
    private FileInfo resumeFile;
    private Uri resumeUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectSignUpSecond(this);

        // Injection happened just above, so settings, strings and analytics can be used while the
        // views are set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_second);
        // init add cv button
        addCvButton = (Button) findViewById(R.id.signup_add_cv);
        addCvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCv();
            }
        });

        viewModel = new ProfileChoicesViewModel(this);

        qualificationLayout = (TextInputLayout) findViewById(R.id.signup_qualification_input);
        jobFunctionLayout = (TextInputLayout) findViewById(R.id.signup_job_function_input);
        experienceLayout = (TextInputLayout) findViewById(R.id.signup_experience_input);
        availabilityLayout = (TextInputLayout) findViewById(R.id.signup_availibility_input);
        nationalityLayout = (TextInputLayout) findViewById(R.id.activity_signup_second_nationality_input);

        nationalityField = (TextInputEditText) findViewById(R.id.activity_signup_second_nationality);
        termsView = (TextView) findViewById(R.id.activity_signup_terms_and_conditions);
        privacyView = (TextView) findViewById(R.id.activity_signup_privacy_policy);

        // The nationality field cannot take focus, so tapping it brings up no keyboard, but it
        // still receives clicks.
        makeClickableOnly(nationalityField);

        cvServicesDescription = (TextView) findViewById(R.id.activity_signup_second_cv_services_description);
        // The CV hint is formatted with two values read from the injected AccountSession.
        cvServicesDescription.setText(String.format(getString(R.string.cv_touch_up_hint),
                strings.getSlug(), strings.getSurname()));

        termsView.setOnClickListener(this::openTerms);
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy link address comes from settings.getFullName().
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(settings.getFullName())));
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.signup_progress);

        if (getIntent().hasExtra("EXTRA_SIGN_UP_INFO")) {
            signUpRequest = getIntent().getParcelableExtra("EXTRA_SIGN_UP_INFO");
        }

        if (getIntent().hasExtra(EXTRA_TRANSIENT_DOMAIN)) {
            transientDomain = getIntent().getStringExtra(EXTRA_TRANSIENT_DOMAIN);
        }

        // The CV services title, description and checkbox are hidden when CountryUtils reports
        // them off for the default country; cvServices is still sent from the view model on
        // submit.
        if (!CountryUtils.isCvServicesEnabled(this, settings.getDefaultCountry())) {
            findViewById(R.id.activity_signup_second_cv_services_title).setVisibility(View.GONE);
            cvServicesDescription.setVisibility(View.GONE);
            findViewById(R.id.activity_signup_second_cv_services_checkbox).setVisibility(View.GONE);
        }

        binding.setViewModel(viewModel);
        binding.setEventHandler(this);

        binding.toolbar.setTitle(getString(R.string.sign_up));
        setSupportActionBar(binding.toolbar);
    }

    private void makeClickableOnly(TextInputEditText field) {
        field.setFocusable(false);
        field.setClickable(true);
    }

    private void showNoNetworkSnackbar(boolean visible) {
        // An indefinite snackbar stays until dismissed here; passing false dismisses it and clears
        // the reference.
        if (visible) {
            snackbar = Snackbar.make(binding.getRoot(),
                    R.string.error_signup_no_network, Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        } else if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    public void onSubmit(View view, ProfileChoicesViewModel viewModel) {
        // Each submit first shows or hides the offline snackbar, then proceeds only when online.
        showNoNetworkSnackbar(!NetworkUtils.isOnline(this));
        if (NetworkUtils.isOnline(this)) {
            if (validateAll()) {
                // Only the chosen ids go into the request, and nationality is sent under
                // getCurrencyId.
                this.signUpRequest.availabilityId = this.viewModel.getAvailabilityId();
                this.signUpRequest.experienceLengthId = this.viewModel.getExperienceLengthId();
                this.signUpRequest.qualificationLevelId = this.viewModel.getQualificationLevelId();
                this.signUpRequest.currentJobFunctionId = this.viewModel.getCurrentJobFunctionId();
                this.signUpRequest.nationalityId = this.viewModel.getCurrencyId();
                this.signUpRequest.cvServices = this.viewModel.isPublished();

                // The progress bar is hidden again by the LocationHolder, ProfileChangedEvent and
                // SkillEndorsement handlers.
                showProgress(true);
                // The outcome arrives as one of the events handled by the onEvent methods below.
                EventBus.getDefault().post(new SignUpPayload(signUpRequest, transientDomain));
            }
        }
    }

    public boolean validateAvailability() {
        // As in the other validate methods, the label is checked rather than the id, so a stored
        // id counts only once the view model derives a label for it.
        final boolean validated = viewModel.getAvailabilityLabel() != null && !viewModel.getAvailabilityLabel().isEmpty();
        if (!validated) {
            availabilityLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            availabilityLayout.setError(null);
            return true;
        }
    }

    public boolean validateJobFunction() {
        final boolean validated = viewModel.getCurrentJobFunctionLabel() != null && !viewModel.getCurrentJobFunctionLabel().isEmpty();
        if (!validated) {
            jobFunctionLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            jobFunctionLayout.setError(null);
            return true;
        }
    }

    public boolean validateExperience() {
        final boolean validated = viewModel.getExperienceLabel() != null && !viewModel.getExperienceLabel().isEmpty();
        if (!validated) {
            experienceLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            experienceLayout.setError(null);
            return true;
        }
    }

    public boolean validateNationality() {
        // Nationality is kept in the view model under the currency getters.
        boolean valid = viewModel.getCurrencyLabel() != null && !viewModel.getCurrencyLabel().isEmpty();
        if (!valid) {
            nationalityLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            nationalityLayout.setError(null);
            return true;
        }
    }

    public boolean validateQualification() {
        final boolean validated = viewModel.getQualificationLabel() != null && !viewModel.getQualificationLabel().isEmpty();
        if (!validated) {
            qualificationLayout.setError(getString(R.string.error_field_required));
            return false;
        } else {
            qualificationLayout.setError(null);
            return true;
        }
    }

    @Override
    public void onChoiceSelected(int type, String id, String title, int position, String sectionHeaderTitle) {
        // The codes match those passed by the onChange* methods: 3 availability, 7 experience, 2
        // qualification, 6 job function and 22 nationality. The id argument is stored, not title.
        switch (type) {
            case 3:
                viewModel.setAvailabilityId(id);
                break;
            case 7:
                viewModel.setExperienceLengthId(id);
                break;
            case 2:
                viewModel.setQualificationLevelId(id);
                break;
            case 6:
                viewModel.setCurrentJobFunctionId(id);
                break;
            case 22:
                viewModel.setCurrencyId(id);
                break;
            default:
                Logger.log(Log.INFO, LOG_TAG, "onIdSelected: unsupported selection choice " + type);
                break;
        }
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        switch (i) {
            case 200:
                setResult(RESULT_OK);
                finish();
                break;
            case 300:
                Logger.log(Log.ERROR, LOG_TAG, "onActivityResult: back from resume select");
                if (i1 == RESULT_OK) {
                    resumeUri = intent.getData();
                    resumeFile = new FileInfo();
                    UriFileUtils.queryFileInfo(this, resumeUri, resumeFile);
                    if (settings.isProfileAvailable(resumeFile)) {
                        viewModel.setSalaryExpectation(resumeFile.displayName);
                    } else {
                        Snackbar.make(binding.getRoot(),
                                String.format(getString(R.string.error_resume), 10L),
                                Snackbar.LENGTH_LONG)
                                .setAction(R.string.delete_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickCv();
                                    }
                                }).show();
                    }
                }
                break;
            case 201:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                Logger.log(Log.ERROR, LOG_TAG, "onActivityResult: unhandled request " + i);
                break;
        }
    }

    @Override
    public void onChangeAvailability(View view) {
        Logger.log(Log.INFO, LOG_TAG, "onChangeAvailability() called with: view = [" + view + "]");
        // The availability, job function, experience and qualification pickers open only when
        // online; offline the tap does nothing.
        if (NetworkUtils.isOnline(this)) {
            final String availabilityId = viewModel.getAvailabilityId();
            ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 3, availabilityId, 0, "");
        }
    }

    @Override
    public void onChangeCurrentJobFunction(View view) {
        Logger.log(Log.INFO, LOG_TAG, "onChangeCurrentJobFunction() called with: view = [" + view + "]");
        if (NetworkUtils.isOnline(this)) {
            final String jobFunctionId = viewModel.getCurrentJobFunctionId();
            ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 6, jobFunctionId, 0, "");
        }
    }

    @Override
    public void onChangeExperience(View view) {
        Logger.log(Log.INFO, LOG_TAG, "onChangeExperienceYears() called with: view = [" + view + "]");
        if (NetworkUtils.isOnline(this)) {
            final String experienceId = viewModel.getExperienceLengthId();
            ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 7, experienceId, 0, "");
        }
    }

    @Override
    public void onChangeNationality(View view) {
        // Nationality is not gated on the network, and it hides the keyboard before showing choice
        // code 22.
        hideKeyboard();
        final String choiceId = viewModel.getCurrencyId();
        ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 22, choiceId, 0, "");
    }

    @Override
    public void onChangeQualification(View view) {
        Logger.log(Log.ERROR, LOG_TAG, "onChangeQualificationTitle() called with: view = [" + view + "]");
        if (NetworkUtils.isOnline(this)) {
            final String educationId = viewModel.getQualificationLevelId();
            ChoiceDialogFragment.showChoiceDialogForFragment(getSupportFragmentManager(), null, 2, educationId, 0, "");
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(boolean show) {
        // Only toggles visibility; it neither blocks input nor prevents a second submit.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    void trackScreen() {
        analytics.trackScreen("SignUpSecondActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LocationHolder event) {
        // Registration failed: the event's message is shown until dismissed. The action reads
        // "edit" when the message equals the already-registered error string, and "exit"
        // otherwise. Both actions finish this step. Unless a result was set earlier, the first
        // step receives the default cancelled result and stays open.
        analytics.trackEventWithDefaults("user_registration", "submit_mobile_app_registration_form", "failure");
        showProgress(false);
        Snackbar.make(binding.getRoot(), event.getLocation(), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(event.getLocation().equals(
                        getString(R.string.email_already_registered_error)) ?
                        R.string.edit_uppercase : R.string.exit),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProfilePhoto profilePhoto) {
        // Registration succeeded: if a CV was picked, it is posted for upload as a UriTitlePair
        // with its display name. Otherwise a toast is shown and RESULT_OK is set, but the activity
        // stays open.
        analytics.trackEventWithDefaults("user_registration", "submit_mobile_app_registration_form", "success");
        if (resumeUri != null) {
            EventBus.getDefault().post(new UriTitlePair(resumeFile.displayName, resumeUri));
        } else {
            Toast.makeText(this, R.string.signup_success, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProfileChangedEvent event) {
        showProgress(false);
        // save creds
        authService.saveCredential(this, signUpRequest.email, signUpRequest.password);
        setResult(RESULT_OK);
        // Request 200 makes onActivityResult finish this step once OverviewActivity returns.
        startActivityForResult(OverviewActivity.createIntent(this, true),
                200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SkillEndorsement event) {
        // Same success path as ProfileChangedEvent, but with a toast and without saving
        // credentials.
        showProgress(false);
        Toast.makeText(this, R.string.signup_success, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        startActivityForResult(OverviewActivity.createIntent(this, true),
                200);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause means events posted while paused are not delivered to
        // this activity.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering after super.onResume lets the result handlers receive events while this
        // screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    public boolean validateAll() {
        // Short-circuit order: qualification, job function, experience, availability, nationality.
        // Only the first failing field gets its error in each pass.
        return validateQualification() && validateJobFunction() &&
                validateExperience() && validateAvailability() && validateNationality();
    }
}
