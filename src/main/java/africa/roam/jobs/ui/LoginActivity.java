/*
 * Runs the sign-in screen: an email and password form plus Facebook, LinkedIn, Google and
 * EnuguJobs buttons whose visibility comes from per-domain LoginOptions cached as LoginPayload
 * events arrive. Each login path posts a request event on the default EventBus (AuthRequestEvent,
 * EmailLoginRequestEvent or GoogleLoginRequestEvent), and the screen reacts to outcomes through
 * its onEvent subscribers, which are registered only between onResume and onPause. A WorkPermit
 * event completes login and a ProfileChangedEvent closes the screen; a TextPayload error matching
 * error_social_login sends a social path into sign-up, prefilled from the token or account held in
 * a field until then. Child screens report back through onActivityResult keyed by the RC_
 * constants.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Country;
import africa.roam.jobs.model.api.user.LoginOptions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.UserAccountStore;
import app.helpers.AuthProvider;
import app.helpers.CountryFlags;
import app.helpers.CountryUtils;
import app.helpers.FacebookAuth;
import app.helpers.Logger;
import app.helpers.NetworkUtils;
import app.helpers.SessionPrefsWriter;
import app.jobs.events.ApplicantTag;
import app.jobs.events.ApplicationDraft;
import app.jobs.events.AuthRequestEvent;
import app.jobs.events.BadgeEntry;
import app.jobs.events.CityHolder;
import app.jobs.events.CountryHolder;
import app.jobs.events.EmailLoginRequestEvent;
import app.jobs.events.GoogleLoginRequestEvent;
import app.jobs.events.InterviewSlot;
import app.jobs.events.LinkedinProfileEvent;
import app.jobs.events.LoginPayload;
import app.jobs.events.NotificationPrefs;
import app.jobs.events.ProfileChangedEvent;
import app.jobs.events.ProfileListRefreshEvent;
import app.jobs.events.SalaryHistory;
import app.jobs.events.TextPayload;
import app.jobs.events.WorkPermit;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Intent extra holding a domain that readIntentExtras copies into selectedDomain; written by
     * createFromDomainIntent.
     */
    private static final String FROM_DOMAIN = "from_domain";

    /**
     * Request code for the sign-up screens; a RESULT_OK under it ends this screen in
     * onActivityResult.
     */
    private static final int RC_READ = 1;
    /**
     * Both RC_HINT and RC_READ_AFTER_RESOLVE_FAILURE results carry a Credential extra that
     * onActivityResult turns into an email login attempt.
     */
    private static final int RC_HINT = 10;
    private static final int RC_READ_AFTER_RESOLVE_FAILURE = 12;

    /**
     * Request codes for the provider login screens and Google sign-in, each routed to its own
     * handler in onActivityResult.
     */
    private static final int RC_LINKEDIN_LOGIN = 2;
    private static final int RC_GOOGLE_LOGIN = 3;
    private static final int RC_ENUGU_JOBS_LOGIN = 4;

    /**
     * Boolean extra for add-account mode: the app-wide country is left alone and success restarts
     * the task at FindActivity.
     */
    private static final String ADD_ACCOUNT = "add_account";
    private TextView formErrorView;
    private LinearLayout emailForm;
    private EditText emailField;
    private EditText passwordField;
    private ProgressBar loginProgress;
    /**
     * Kept from the last online email attempt so completeLogin can save them as a credential;
     * social paths never set them.
     */
    private String pendingEmail;
    private String pendingPassword;
    /**
     * Held between the LinkedIn auth request and the profile reply, then cleared by
     * continueWithLinkedinProfile.
     */
    private String linkedinToken;
    private String currentDomain;
    private boolean addingAccount;
    /**
     * Domain sent with auth, email and sign-up requests and used as the options cache key; null
     * until an extra or the picker sets it.
     */
    private String selectedDomain;

    private View optionsProgress;
    private View otherOptionsLayout;

    private View optionsDemarcator;

    private MaterialButton facebookButton;
    private Button linkedinButton;

    private ImageView domainFlag;

    @Inject
    JobsState appConfig;

    @Inject
    ProfileApi loginManager;
    @Inject
    UserAccountStore credentialStore;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    ApiService authRepository;
    @Inject
    AccountSession sessionStore;
    @Inject
    SharedPreferences prefs;


    private View loginForm;

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * LoginOptions cached per domain key from LoginPayload events, so returning to a domain shows
     * its buttons without another fetch.
     */
    private final HashMap<String, LoginOptions> loginOptionsByDomain = new HashMap<>();
    private MaterialButton googleButton;
    /**
     * Account from the last successful Google sign-in, kept for prefilling sign-up and cleared
     * once used.
     */
    private GoogleSignInAccount googleAccount;
    private Button enuguJobsButton;
    /**
     * Facebook token kept after the SDK logout so fetchFacebookProfile can still query the
     * profile.
     */
    private AccessToken facebookToken;

    /**
     * The flag is read back by readIntentExtras in onCreate.
     */
    public static Intent createAddAccountIntent(Context context, boolean addingAccount) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ADD_ACCOUNT, addingAccount);
        return intent;
    }

    @Override
    void trackScreen() {
        analytics.trackScreen("LoginActivity");
    }

    /**
     * Prefills sign-up with whatever email is typed, possibly empty, plus the selected domain;
     * success returns under RC_READ.
     */
    public void gotoSignUp(View view) {
        String email = emailField.getText().toString();
        Intent intent = SignUpFirstActivity.newIntentWithDomain(this, email, selectedDomain);
        startActivityForResult(intent, RC_READ);
    }

    public void openForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    private void onForgotPasswordClicked(View view) {
        openForgotPassword();
    }

    /**
     * The EnuguJobs screen returns its auth code as an extra under RC_ENUGU_JOBS_LOGIN.
     */
    private void onEnuguJobsClicked(View view) {
        Intent intent = EnuguJobsLoginActivity.createIntent(this);
        startActivityForResult(intent, RC_ENUGU_JOBS_LOGIN);
    }

    /**
     * A TextPayload error for this provider only produces a toast, never a sign-up.
     */
    private void handleEnuguJobsAuthCode(String authCode) {
        String authProvider = AuthProvider.ENUGU_JOBS.getValue();
        EventBus.getDefault().post(new AuthRequestEvent(authProvider, authCode, selectedDomain));
    }

    /**
     * The LinkedIn screen returns an access token extra under RC_LINKEDIN_LOGIN.
     */
    private void onLinkedinClicked(View view) {
        Intent intent = LinkedinLoginActivity.createIntent(this);
        startActivityForResult(intent, RC_LINKEDIN_LOGIN);
    }

    /**
     * The token is stored before the SDK logout in finally; logging out clears the SDK's current
     * token so showFacebookButton does not auto-login with it again, while facebookToken still
     * serves a later profile fetch.
     */
    private void handleFacebookToken(AccessToken accessToken) {
        try {
            this.facebookToken = accessToken;
            showProgress(true);
            currentDomain = appConfig.getDefaultCountry();
            String authProvider = AuthProvider.FACEBOOK.getValue();
            String facebookToken = accessToken.getToken();
            EventBus.getDefault().post(new AuthRequestEvent(authProvider, facebookToken, selectedDomain));
        } finally {
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the Facebook callback manager so the LoginButton callback
        // registered in showFacebookButton fires.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // A completed sign-up either restarts the task at FindActivity in add-account mode or
        // returns RESULT_OK to the caller; a cancelled sign-up keeps this screen open.
        if (requestCode == RC_READ) {
            if (resultCode == RESULT_OK) {
                if (addingAccount) {
                    finishAffinity();
                    startActivity(FindActivity.createSimpleIntent(this));
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }

        // The chosen credential goes through handleSmartLockCredential into attemptLogin, so it
        // passes the same validation as typed input.
        if (requestCode == RC_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (credential != null) {
                    handleSmartLockCredential(credential);
                }
            }
        }

        // Same credential extra read inline; an empty id or password fails validation in
        // attemptLogin.
        if (requestCode == RC_READ_AFTER_RESOLVE_FAILURE) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (credential != null) {
                    String email = credential.getId();
                    String password = credential.getPassword();
                    attemptLogin(email, password);
                }
            }
        }

        // A null token extra is caught in handleLinkedinToken with a generic toast.
        if (requestCode == RC_LINKEDIN_LOGIN && resultCode == RESULT_OK) {
            String accessToken = data.getStringExtra("linkedin_access_token");
            handleLinkedinToken(accessToken);
        }

        // The result code is not checked here; success or failure is read from the sign-in task
        // inside handleGoogleSignInResult.
        if (requestCode == RC_GOOGLE_LOGIN) {
            handleGoogleSignInResult(data);
        }

        if (requestCode == RC_ENUGU_JOBS_LOGIN && resultCode == RESULT_OK) {
            String authCode = data.getStringExtra("enugu_jobs_auth_code");
            handleEnuguJobsAuthCode(authCode);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the token so a later social-login error can request the LinkedIn profile with it.
     */
    private void handleLinkedinToken(String accessToken) {
        if (accessToken == null) {
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
            return;
        }
        showProgress(true);
        this.linkedinToken = accessToken;
        String value = AuthProvider.LINKEDIN.getValue();
        EventBus.getDefault().post(new AuthRequestEvent(value, accessToken, selectedDomain));
    }

    /**
     * Asks for the LinkedIn profile with the stored token; the LinkedinProfileEvent handler
     * continues from there.
     */
    private void requestLinkedinAuth() {
        showProgress(true);
        EventBus.getDefault().post(new CityHolder(linkedinToken));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because readIntentExtras may use appConfig, sessionStore, prefs
        // and credentialStore.
        JobsApplication application = (JobsApplication) getApplication();
        application.getComponent().injectLogin(this);
        setContentView(R.layout.activity_login);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readIntentExtras(getIntent().getExtras());
        }

        // Set up the login form.
        formErrorView = (TextView) findViewById(R.id.text_form_error);
        emailForm = (LinearLayout) findViewById(R.id.email_login_form);
        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);

        Button signInButton = (Button) findViewById(R.id.email_sign_in_button);
        signInButton.setOnClickListener(this::onEmailSignInClicked);

        Button forgotPassButton = (Button) findViewById(R.id.login_forgot_password_button);
        forgotPassButton.setOnClickListener(this::onForgotPasswordClicked);

        TextView messageView = (TextView) findViewById(R.id.login_message);
        Spanned messageText = HtmlCompat.fromHtml(getString(R.string.login_with_app_email_password, getString(R.string.app_name)), 0);
        messageView.setText(messageText, TextView.BufferType.SPANNABLE);

        domainFlag = (ImageView) findViewById(R.id.image_domain_flag);

        // Resource default_domain "mm" hides the flag and centres the message, so that build has
        // no country picker; otherwise the flag shows the app default country and opens the
        // picker.
        if (getString(R.string.default_domain).equals("mm")) {
            domainFlag.setVisibility(View.GONE);
            messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            domainFlag.setImageDrawable(CountryFlags.getRoundedFlag(this, appConfig.getDefaultCountry()));
            domainFlag.setOnClickListener(this::showCountryPicker);
        }

        loginForm = findViewById(R.id.login_form);
        loginProgress = (ProgressBar) findViewById(R.id.login_slider_progress);
        optionsProgress = findViewById(R.id.login_options_progress);
        otherOptionsLayout = findViewById(R.id.other_login_options_layout);
        optionsDemarcator = findViewById(R.id.other_login_options_demarcator);
        facebookButton = (MaterialButton) findViewById(R.id.facebook_login_button);
        linkedinButton = (Button) findViewById(R.id.linkedin_login_button);
        googleButton = (MaterialButton) findViewById(R.id.google_login_button);
        enuguJobsButton = (Button) findViewById(R.id.enugu_jobs_login_button);

        CardView loginCardView = (CardView) findViewById(R.id.login_card_view);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.login_animation_opened);
        loginCardView.setAnimation(animation);

        // Runs last since it touches the option views bound above; it shows the spinner and posts
        // a fetch when the domain has no cached options.
        updateLoginOptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkedinProfileEvent event) {
        showProgress(false);
        continueWithLinkedinProfile(event);
    }

    /**
     * Any failure reading the profile falls back to a blank sign-up for the domain; the token is
     * cleared in all cases, so one token serves one profile reply.
     */
    private void continueWithLinkedinProfile(LinkedinProfileEvent profile) {
        try {
            String linkedinAuthCode = this.linkedinToken;
            String email = profile.getEmail();
            String firstName = profile.getFirstName();
            String lastName = profile.getLastName();
            String provider = AuthProvider.LINKEDIN.getValue();
            Intent intent = SignUpFirstActivity.newIntentWithSocial(this, email, firstName, lastName, linkedinAuthCode, provider, selectedDomain);
            startActivityForResult(intent, RC_READ);
        } catch (Exception e) {
            Intent intent = SignUpFirstActivity.newIntentWithDomain(this, "", selectedDomain);
            startActivityForResult(intent, RC_READ);
        } finally {
            linkedinToken = null;
        }
    }

    private void showCountryPicker(View view) {
        DialogFragment picker = CountryUtils.createFragment(new CountryUtils.CountryPicker(appConfig) {
            @Override
            public void onCountrySelected(Country item) {
                // In add-account mode the app-wide country stays as it is.
                if (!addingAccount) {
                    super.onCountrySelected(item);
                }
                LoginActivity.this.onCountrySelected(item);
            }
        }, true, true, true);
        picker.show(getSupportFragmentManager(), "");
    }

    /**
     * Requests carry the new domain in selectedDomain. In add-account mode it stays local there and
     * the current account's app-wide country is untouched; otherwise the app-wide country changes
     * too. In both cases the flag and provider buttons are refreshed for the new domain.
     */
    public void onCountrySelected(Country item) {
        String newDomain = item.getDomain();
        currentDomain = newDomain;
        selectedDomain = newDomain;
        if (!addingAccount) {
            CountryUtils.applyCountry(item, appConfig);
        }
        // The flag follows the chosen domain, so in add-account mode it can differ from the app
        // default country.
        domainFlag.setImageDrawable(CountryFlags.getRoundedFlag(this, item.getDomain()));
        updateLoginOptions();
    }

    /**
     * A true password-reset flag saves the session via SessionPrefsWriter before the views are
     * built; the add-account and domain extras only set fields.
     */
    private void readIntentExtras(Bundle extras) {
        if (extras.containsKey("from_password_reset_notification")) {
            if (extras.getBoolean("from_password_reset_notification", false)) {
                SessionPrefsWriter.saveSession(appConfig, sessionStore, prefs, credentialStore);
            }
        }
        if (extras.containsKey(ADD_ACCOUNT)) {
            addingAccount = extras.getBoolean(ADD_ACCOUNT, false);
        }
        if (extras.containsKey(FROM_DOMAIN)) {
            selectedDomain = extras.getString(FROM_DOMAIN);
        }
    }

    @Override
    protected void onPause() {
        // Pairs with onResume; non-sticky events posted while the screen is paused do not reach
        // these subscribers.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplicationDraft event) {
        // Forwards the event's token as a Google auth request for the selected domain.
        String authProvider = AuthProvider.GOOGLE.getValue();
        EventBus.getDefault().post(new AuthRequestEvent(authProvider, event.getToken(), selectedDomain));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalaryHistory event) {
        // Both SalaryHistory and NotificationPrefs end the spinner with a generic error toast.
        showProgress(false);
        Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPrefs event) {
        showProgress(false);
        Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPayload event) {
        showProgress(false);
        String errorText = event.getText();
        AuthProvider payload = event.getPayload();
        // A null provider means the email form path: the text goes to the form banner and the
        // error dialog.
        if (payload == null) {
            showLoginErrorDialog(errorText);
            return;
        }

        // Matching error_social_login turns the failure into sign-up: Facebook fetches its
        // profile, LinkedIn requests its profile, Google reuses the stored account; any other text
        // is only toasted.
        switch (payload) {
            case FACEBOOK:
                if (errorText.equals(getString(R.string.error_social_login))) {
                    fetchFacebookProfile();
                } else {
                    Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
                }
                break;
            case LINKEDIN:
                if (errorText.equals(getString(R.string.error_social_login))) {
                    requestLinkedinAuth();
                } else {
                    Toast.makeText(this, errorText,
                            Toast.LENGTH_LONG).show();
                }
                break;
            case GOOGLE:
                if (errorText.equals(getString(R.string.error_social_login))) {
                    continueWithGoogleAccount();
                } else {
                    Toast.makeText(this, errorText,
                            Toast.LENGTH_LONG).show();
                }
                break;
            case ENUGU_JOBS:
                Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
                break;
            default:
                showLoginErrorDialog(errorText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkPermit event) {
        // Login success; completeLogin may still refuse it when the country is unsupported.
        completeLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileChangedEvent event) {
        showProgress(false);
        // Add-account mode clears the whole task and restarts at FindActivity; otherwise RESULT_OK
        // goes to the caller, and FindActivity is started only when this screen is the task root,
        // so finishing does not leave an empty task.
        if (addingAccount) {
            finishAffinity();
            startActivity(FindActivity.createSimpleIntent(this));
        } else {
            setResult(RESULT_OK);
            if (isTaskRoot()) {
                startActivity(FindActivity.createSimpleIntent(this));
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InterviewSlot event) {
        // Leaves only the email form; the options reappear only when updateLoginOptions runs
        // again.
        hideAllLoginOptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPayload event) {
        // The event token is used as the domain key, matching the lookup in updateLoginOptions.
        loginOptionsByDomain.put(event.getToken(), event.getOptions());
        updateLoginOptions();
    }

    /**
     * The account's getId value is passed to sign-up as the auth code. A null googleAccount throws
     * and falls back to a sign-up prefilled with the typed email; the field is cleared either way.
     */
    private void continueWithGoogleAccount() {
        try {
            String firstName = googleAccount.getGivenName();
            String lastName = googleAccount.getFamilyName();
            String email = googleAccount.getEmail();
            String authCode = googleAccount.getId();
            String authProvider = AuthProvider.GOOGLE.getValue();
            Intent intent = SignUpFirstActivity.newIntentWithSocial(this, email, firstName, lastName, authCode, authProvider, selectedDomain);
            startActivityForResult(intent, RC_READ);
        } catch (Exception e) {
            Intent intent = SignUpFirstActivity.newIntentWithDomain(this, emailField.getText().toString(), selectedDomain);
            startActivityForResult(intent, RC_READ);
        } finally {
            googleAccount = null;
        }
    }

    private void handleSmartLockCredential(Credential credential) {
        if (credential != null) {
            String id = credential.getId();
            String password = credential.getPassword();
            attemptLogin(id, password);
        }
    }

    /**
     * The token string is captured before facebookToken is cleared in finally, and the request was
     * built with the token object, so clearing does not affect the async reply. A null
     * facebookToken throws and opens a blank sign-up instead.
     */
    private void fetchFacebookProfile() {
        try {
            String facebookLoginToken = facebookToken.getToken();
            showProgress(true);
            GraphRequest request = GraphRequest.newMeRequest(facebookToken, (object, response) -> handleFacebookProfile(facebookLoginToken, object, response));
            Bundle parameters = new Bundle();
            // Exactly the three fields that handleFacebookProfile reads.
            parameters.putString("fields", "first_name,last_name,email");
            request.setParameters(parameters);
            request.executeAsync();
        } catch (Exception e) {
            Intent intent = SignUpFirstActivity.newIntentWithDomain(this, "", selectedDomain);
            startActivityForResult(intent, RC_READ);
        } finally {
            this.facebookToken = null;
        }
    }

    /**
     * Sign-up always opens from finally. Fields are read in order and stay empty strings on
     * failure: if email is absent, first and last names are kept and email is ""; a null object
     * leaves all three empty.
     */
    private void handleFacebookProfile(String facebookLoginToken, JSONObject object, GraphResponse response) {
        showProgress(false);
        String first_name = "";
        String last_name = "";
        String email = "";
        try {
            first_name = object.getString("first_name");
            last_name = object.getString("last_name");
            email = object.getString("email");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        } finally {
            Intent intent = SignUpFirstActivity.newIntentWithSocial(LoginActivity.this, email, first_name, last_name, facebookLoginToken, AuthProvider.FACEBOOK.getValue(), selectedDomain);
            startActivityForResult(intent, RC_READ);
        }
    }

    /**
     * Hides the options spinner too, so a caller with a fetch pending must show it again.
     */
    private void hideAllLoginOptions() {
        otherOptionsLayout.setVisibility(View.GONE);
        optionsProgress.setVisibility(View.GONE);
        optionsDemarcator.setVisibility(View.GONE);
        facebookButton.setVisibility(View.GONE);
        linkedinButton.setVisibility(View.GONE);
        googleButton.setVisibility(View.GONE);
        enuguJobsButton.setVisibility(View.GONE);
    }

    /**
     * Everything is hidden first so buttons from the previous domain do not linger. The lookup
     * uses selectedDomain when it is non-empty, the key the fetch caches under; otherwise it uses
     * the app default. The fetch posts selectedDomain as it stands. A provider is shown only when
     * its entry exists and is enabled.
     */
    private void updateLoginOptions() {
        hideAllLoginOptions();
        String lookupDomain = !TextUtils.isEmpty(selectedDomain) ? selectedDomain : appConfig.getDefaultCountry();
        LoginOptions loginOptions = loginOptionsByDomain.get(lookupDomain);
        if (loginOptions == null) {
            optionsProgress.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new CountryHolder(selectedDomain));
            return;
        }
        otherOptionsLayout.setVisibility(View.VISIBLE);
        if (loginOptions.facebook != null && loginOptions.facebook.enabled) {
            showFacebookButton();
        }
        if (loginOptions.linkedin != null && loginOptions.linkedin.enabled) {
            showLinkedinButton();
        }
        if (loginOptions.google != null && loginOptions.google.enabled) {
            showGoogleButton();
        }
        if (loginOptions.enuguJobs != null && loginOptions.enuguJobs.enabled) {
            showEnuguJobsButton();
        }
    }

    /**
     * Setting the listener each time the button is shown replaces the previous one.
     */
    private void showEnuguJobsButton() {
        enuguJobsButton.setVisibility(View.VISIBLE);
        enuguJobsButton.setOnClickListener(this::onEnuguJobsClicked);
    }

    private void showLinkedinButton() {
        linkedinButton.setVisibility(View.VISIBLE);
        linkedinButton.setOnClickListener(this::onLinkedinClicked);
    }


    /**
     * The client id is looked up for the app default country, not selectedDomain; an empty id
     * keeps the button hidden even when the options enable Google.
     */
    private void showGoogleButton() {
        String clientId = CountryUtils.getGoogleClientId(this, appConfig.getDefaultCountry());
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        googleButton.setVisibility(View.VISIBLE);
        // The divider appears only together with the Google or Facebook button.
        optionsDemarcator.setVisibility(View.VISIBLE);
        googleButton.setOnClickListener(view -> startGoogleSignIn(clientId, view));
    }

    /**
     * FacebookAuth.loginFacebook decides, for the app default country, whether Facebook can be
     * used; false keeps the button hidden.
     */
    private void showFacebookButton() {
        if (!FacebookAuth.loginFacebook(this, appConfig.getDefaultCountry())) {
            facebookButton.setVisibility(View.GONE);
            return;
        }
        optionsDemarcator.setVisibility(View.VISIBLE);
        facebookButton.setVisibility(View.VISIBLE);
        // The visible MaterialButton forwards taps to this hidden SDK LoginButton, which runs the
        // Facebook flow with email permission.
        LoginButton button = (LoginButton) findViewById(R.id.facebook_login_button_hidden);
        button.setPermissions("email");
        button.setLoginText(getString(R.string.log_in_using_facebook));
        button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                analytics.trackEventWithDefaults("social_login", "facebook_login", "success");
                handleFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                analytics.trackEventWithDefaults("social_login", "facebook_login", "canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                analytics.trackEventWithDefaults("social_login", "facebook_login", "failure");
                Logger.log(Log.ERROR, "facebook-login",
                        "FacebookException: " + exception.getMessage());
                Toast.makeText(LoginActivity.this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
            }
        });
        facebookButton.setOnClickListener(view -> button.callOnClick());
        // A still-valid current token logs in at once without a tap; the logout in
        // handleFacebookToken then clears it, so this does not repeat on the next refresh.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            handleFacebookToken(accessToken);
        }
    }

    /**
     * Requests an id token for the given client id plus the email; the result returns under
     * RC_GOOGLE_LOGIN.
     */
    private void startGoogleSignIn(String clientId, View view) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();

        Intent signInIntent = GoogleSignIn.getClient(this, gso).getSignInIntent();
        startActivityForResult(signInIntent, RC_GOOGLE_LOGIN);
    }

    /**
     * Needs both client id and secret for the app default country before reading the task; a
     * missing one gives a generic toast. getResult throws ApiException for a failed or cancelled
     * sign-in, which hides the spinner and records a failure event.
     */
    private void handleGoogleSignInResult(Intent data) {
        String googleClientId = CountryUtils.getGoogleClientId(this, appConfig.getDefaultCountry());
        String googleClientSecret = CountryUtils.getGoogleClientSecret(this, appConfig.getDefaultCountry());

        if (TextUtils.isEmpty(googleClientId) || TextUtils.isEmpty(googleClientSecret)) {
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
            return;
        }

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            showProgress(true);
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String authCode = account.getIdToken();
            EventBus.getDefault().post(new GoogleLoginRequestEvent(authCode, googleClientId, googleClientSecret));
            // Stored so a later error_social_login reply can prefill sign-up from this account.
            googleAccount = account;
        } catch (ApiException e) {
            showProgress(false);
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
            analytics.trackEventWithDefaults("social_login", "google_login", "failure");
        }
    }


    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and again when the fade ends, so the form finishes in the
        // state show asks for.
        loginForm.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        loginForm.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loginForm.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            }
        });

        loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void onEmailSignInClicked(View view) {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        attemptLogin(email, password);
    }

    /**
     * Password is checked before email, and focusView is assigned last by the email check, so when
     * both fail focus lands on email. Example: empty email and password "abc" puts
     * error_invalid_password in the banner, flags both fields and focuses email. Email errors
     * appear only on the field, not in the banner.
     */
    private void attemptLogin(String email, String password) {
        resetFormFocus();
        View focusView = null;
        emailField.setError(null);
        passwordField.setError(null);
        formErrorView.setVisibility(View.GONE);
        boolean cancel = false;

        // Check password
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            showFormError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 6) {
            showFormError(getString(R.string.error_invalid_password));
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        // Check email
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first form field with an error
            focusView.requestFocus();
        } else if (NetworkUtils.isOnline(getBaseContext())) {
            // Show a progress spinner and request the login.
            showProgress(true);
            currentDomain = appConfig.getDefaultCountry();
            // Stored only when the request is actually posted, for completeLogin to save.
            pendingEmail = email;
            pendingPassword = password;
            EventBus.getDefault().post(new EmailLoginRequestEvent(email, password, selectedDomain));
        } else {
            // Offline, nothing is stored or posted and the spinner stays hidden.
            Snackbar.make(loginForm, R.string.error_login_no_network, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void showFormError(String s) {
        if (formErrorView.getVisibility() != View.VISIBLE) {
            formErrorView.setVisibility(View.VISIBLE);
        }
        formErrorView.setText(s);
    }

    /**
     * Moving focus to the form container takes it off the fields before hideKeyboard runs.
     */
    private void resetFormFocus() {
        emailForm.requestFocus();
        hideKeyboard();
    }

    /**
     * Puts the text in the form banner and opens an error dialog whose content comes from its
     * layout; the text is not set in the dialog.
     */
    private void showLoginErrorDialog(final String welcomeMessage) {
        showFormError(welcomeMessage);
        passwordField.requestFocus();
        final Dialog dialog = new Dialog(this, R.style.AssessmentCustomDialog);
        dialog.setContentView(R.layout.dialog_login_error);
        Button closeButton = (Button) dialog.findViewById(R.id.close_error_login_dialog);
        closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
        // Here the config's default country, not the default_domain resource, decides whether the
        // third line and its divider are hidden.
        if (appConfig.getDefaultCountry().equals("mm")) {
            TextView line3Text = (TextView) dialog.findViewById(R.id.text_login_error_line_3);
            line3Text.setVisibility(View.GONE);
            View line3Divider = dialog.findViewById(R.id.divider_login_error_line_3);
            line3Divider.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * The view argument only fits the click-listener lambda shape and is ignored.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void completeLogin() {
        // Outside the "mm" build, login stops with a snackbar when the app default country is not
        // among the config's domains, and no events are posted.
        if (!getString(R.string.default_domain).equals("mm") && !CountryUtils.hasDomain(appConfig, appConfig.getDefaultCountry())) {
            Snackbar.make(loginForm, R.string.error_country_not_supported, 4000).show();
            return;
        }

        // Posted in this order once login is accepted.
        EventBus.getDefault().post(new BadgeEntry());
        EventBus.getDefault().post(new ApplicantTag());
        EventBus.getDefault().post(new ProfileListRefreshEvent());

        // Only attemptLogin fills these fields, so the credential saved is the email and password
        // that were posted.
        if (!TextUtils.isEmpty(pendingEmail) && !TextUtils.isEmpty(pendingPassword)) {
            loginManager.saveCredential(this, pendingEmail, pendingPassword);
        }
    }

    /**
     * The domain passed here becomes selectedDomain, and so the options cache key and the request
     * domain.
     */
    public static Intent createFromDomainIntent(Context context, String domain) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(FROM_DOMAIN, domain);
        return intent;
    }

}
