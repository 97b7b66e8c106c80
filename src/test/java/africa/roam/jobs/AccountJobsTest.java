/*
 * Robolectric tests of the account flows, driven through the real screens: email and social
 * log-in, two-step sign-up, password reset, switching between cached accounts and push device
 * registration. Each test moves between activities with helpers inherited from AppTestCase and
 * waits for background work with waitUntil. It then checks both the screens and what StandInServer
 * holds, namely its request log and its stored accounts. Log-in state is read from app().settings
 * through assertLoggedInAs, and the static sign-in answers a test sets are cleared after each
 * test.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import africa.roam.jobs.service.fcm.JobsMessagingService;
import africa.roam.jobs.ui.CachedUserAccountsActivity;
import africa.roam.jobs.ui.EnuguJobsLoginActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.ForgotPasswordActivity;
import africa.roam.jobs.ui.LinkedinLoginActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.ResetPasswordActivity;
import africa.roam.jobs.ui.SignUpFirstActivity;
import africa.roam.jobs.ui.SignUpSecondActivity;
import africa.roam.jobs.ui.SplashActivity;

import app.binding.ChangePasswordBinding2;
import app.binding.SignUpFragmentBinding;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jobberman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class AccountJobsTest extends AppTestCase {

    /**
     * LoginManager.loginToken and GoogleSignIn.account are static, so a value set by one test
     * would outlive it. Clearing them here makes every test start with both null.
     */
    @After
    public void forgetSignInAnswers() {
        LoginManager.loginToken = null;
        GoogleSignIn.account = null;
    }

    @Test
    public void logInWithEmailAfterPickingAnotherCountry() {
        LoginActivity login = openLogin();
        click(login, R.id.image_domain_flag);
        DialogFragment picker = (DialogFragment) login.getSupportFragmentManager().getFragments().get(0);
        // Row 0 of the domain list; the final assertion shows that it selects "gh".
        clickItem(picker.getDialog().findViewById(R.id.domain_recyclerview), 0);
        // the sign-in options are asked for again and shown: the stand-in serves one document for every country
        waitUntil("the login options", () -> login.findViewById(R.id.linkedin_login_button).getVisibility() == View.VISIBLE);
        // One request comes from opening the screen in openLogin and one from the pick.
        assertEquals(2, count("GET get-domain-login-options"));

        type(login, R.id.email, "kofi@example.com");
        type(login, R.id.password, "secret2");
        click(login, R.id.email_sign_in_button);
        waitUntil("the log-in to finish", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The account behind this address has id 2, and the picked country is kept once the log-in
        // succeeds.
        assertLoggedInAs(2);
        assertEquals("gh", app().settings.getDefaultCountry());
    }

    @Test
    public void aWrongOrShortPasswordIsRefused() {
        LoginActivity login = openLogin();
        type(login, R.id.email, "ada@example.com");
        // Too weak to send: the form error appears without any wait, and "GET users/me" is never
        // requested.
        type(login, R.id.password, "short");
        click(login, R.id.email_sign_in_button);
        assertEquals(login.getString(R.string.error_invalid_password), text(login, R.id.text_form_error));
        assertFalse(StandInServer.requests().contains("GET users/me"));

        // This password passes the local check but not the server's, so the screen stays open and
        // nobody is logged in.
        type(login, R.id.password, "secret9");
        click(login, R.id.email_sign_in_button);
        String refused = login.getString(R.string.error_incorrect_password);
        waitUntil("the refusal", () -> refused.equals(text(login, R.id.text_form_error)));
        assertFalse(login.isFinishing());
        assertFalse(app().settings.hasFilters());
    }

    @Test
    public void logInWithFacebook() {
        // Set before the screen opens; forgetSignInAnswers clears it afterwards.
        LoginManager.loginToken = "fb-ada";
        LoginActivity login = openLogin();
        click(login, R.id.facebook_login_button);
        waitUntil("the log-in to finish", login::isFinishing);
        assertLoggedInAs(1);
    }

    @Test
    public void logInWithGoogle() {
        // Set before the button is pressed; forgetSignInAnswers clears it afterwards.
        GoogleSignIn.account = new GoogleSignInAccount("ada-google", "ada@example.com", "Ada", "Obi", "google-code-ada");
        LoginActivity login = openLogin();
        click(login, R.id.google_login_button);
        // The button starts the Google sign-in activity, which the test answers with RESULT_OK
        // instead of running it.
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        waitUntil("the log-in to finish", login::isFinishing);
        assertLoggedInAs(1);
        // The request log must also hold the token request made during this log-in.
        assertTrue(StandInServer.requests().contains("POST google/oauth2/v4/token"));
    }

    @Test
    public void aNewGoogleAccountSignsUpThenLogsInWithGoogle() {
        // The server does not know this account yet, so the first Google sign-in leads to sign-up.
        GoogleSignIn.account = new GoogleSignInAccount("nkem-google", "nkem@example.com", "Nkem", "Okafor", "google-code-nkem");
        LoginActivity login = openLogin();
        click(login, R.id.google_login_button);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        SignUpFirstActivity signUp = next(SignUpFirstActivity.class);
        assertEquals("nkem@example.com", text(signUp, R.id.signup_email));
        fillFirstStep(signUp, "nkem@example.com");
        click(((SignUpFragmentBinding) DataBindingUtil.getBinding(root(signUp))).submitButton);
        SignUpSecondActivity second = next(SignUpSecondActivity.class);
        fillSecondStep(second, "Diploma");
        click(second, R.id.signup_submit_button);
        next(OverviewActivity.class);

        // logged out at the next start (as after a password change), the same Google account logs in
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("logOutUserOnRestart", true).apply();
        // Empties the started-activity queue, so the checks after launch() see only what the
        // restart starts.
        shadowOf(app()).clearNextStartedActivities();
        launch();
        FindActivity find = next(FindActivity.class);
        // The flag took effect: after the restart nobody is logged in.
        assertFalse(app().settings.hasFilters());
        // From the home hub's Log in button, the options load again before the Google button
        // shows.
        click(find, R.id.dashboard_login);
        LoginActivity again = next(LoginActivity.class);
        waitUntil("the login options", () -> again.findViewById(R.id.google_login_button).getVisibility() == View.VISIBLE);
        click(again, R.id.google_login_button);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        waitUntil("the log-in to finish", again::isFinishing);
        // The new account's id is known only after sign-up, so it is read back from the server's
        // record.
        assertLoggedInAs(StandInServer.account("nkem@example.com").get("id").getAsInt());
    }

    @Test
    public void logInWithLinkedIn() {
        LoginActivity login = openLogin();
        click(login, R.id.linkedin_login_button);
        // LinkedIn's page opens in its own screen, which returns a result to the login screen.
        LinkedinLoginActivity linkedin = next(LinkedinLoginActivity.class);
        signInOnPage(linkedin, "ada@example.com", "linked1");
        // That screen finishes only once LinkedIn's token has arrived, so the test waits for it.
        waitUntil("LinkedIn's token", linkedin::isFinishing);
        // Forwards that screen's result to the login screen by hand, using its own intent as the
        // request.
        shadowOf(login).receiveResult(linkedin.getIntent(), shadowOf(linkedin).getResultCode(), shadowOf(linkedin).getResultIntent());
        waitUntil("the log-in to finish", login::isFinishing);
        assertLoggedInAs(1);
    }

    @Test
    public void logInWithEnuguJobs() {
        LoginActivity login = openLogin();
        click(login, R.id.enugu_jobs_login_button);
        EnuguJobsLoginActivity enugu = next(EnuguJobsLoginActivity.class);
        signInOnPage(enugu, "ada@example.com", "enugu1");
        // No wait is needed: the screen is already finishing once signInOnPage has idled the main
        // looper.
        assertTrue(enugu.isFinishing());
        shadowOf(login).receiveResult(enugu.getIntent(), shadowOf(enugu).getResultCode(), shadowOf(enugu).getResultIntent());
        waitUntil("the log-in to finish", login::isFinishing);
        assertLoggedInAs(1);
    }

    @Test
    public void anUnknownLinkedInMemberGoesToSignUpPrefilled() {
        LoginActivity login = openLogin();
        click(login, R.id.linkedin_login_button);
        LinkedinLoginActivity linkedin = next(LinkedinLoginActivity.class);
        // This LinkedIn member has no account yet, so sign-up opens prefilled from the LinkedIn
        // profile.
        signInOnPage(linkedin, "chidi@example.com", "linked3");
        waitUntil("LinkedIn's token", linkedin::isFinishing);
        shadowOf(login).receiveResult(linkedin.getIntent(), shadowOf(linkedin).getResultCode(), shadowOf(linkedin).getResultIntent());
        SignUpFirstActivity signUp = next(SignUpFirstActivity.class);
        assertEquals("chidi@example.com", text(signUp, R.id.signup_email));
        assertEquals("Chidi", text(signUp, R.id.signup_firstName));
        assertEquals("Eze", text(signUp, R.id.signup_lastName));
        // Nobody is logged in until the sign-up completes.
        assertFalse(app().settings.hasFilters());

        // once signed up, the account holds the LinkedIn sign-in and the app uses it
        fillFirstStep(signUp, "chidi@example.com");
        click(((SignUpFragmentBinding) DataBindingUtil.getBinding(root(signUp))).submitButton);
        SignUpSecondActivity second = next(SignUpSecondActivity.class);
        fillSecondStep(second, "Diploma");
        click(second, R.id.signup_submit_button);
        next(OverviewActivity.class);
        JsonObject account = StandInServer.account("chidi@example.com");
        assertEquals("linkedin-chidi", account.getAsJsonObject("social").get("linkedin").getAsString());
        assertLoggedInAs(account.get("id").getAsInt());
        // The stored auth token is the provider name, a space, and the LinkedIn id now saved on
        // the account.
        assertEquals("linkedin linkedin-chidi", app().settings.getAuthToken());
    }

    @Test
    public void signUpInTwoStepsWithACvAndLandLoggedIn() {
        FindActivity find = startFirstTime();
        click(find, R.id.dashboard_signup);
        SignUpFirstActivity first = next(SignUpFirstActivity.class);
        fillFirstStep(first, "ngozi@example.com");
        click(((SignUpFragmentBinding) DataBindingUtil.getBinding(root(first))).submitButton);

        SignUpSecondActivity second = next(SignUpSecondActivity.class);
        fillSecondStep(second, "Bachelor's degree");
        // the optional CV, from the device's document picker
        installPicker("*/*");
        click(second, R.id.signup_add_cv);
        Intent pick = shadowOf(app()).getNextStartedActivity();
        // The CV button asks for content in any of four document types: PDF, two Word formats and
        // RTF.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(Arrays.asList("application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/rtf"),
                Arrays.asList(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        // Places a PDF in Documents; its Uri is returned as the picker's result.
        Uri cv = Documents.add("Ngozi-CV.pdf", "application/pdf", "%PDF-1.4 Ngozi Ade".getBytes());
        shadowOf(second).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(cv));
        click(second, R.id.signup_submit_button);

        next(OverviewActivity.class);
        JsonObject account = StandInServer.account("ngozi@example.com");
        assertEquals("Ade", account.get("lastname").getAsString());
        // The typed 0803 555 1234 is stored with its spaces removed and the leading 0 replaced by
        // +234.
        assertEquals("+2348035551234", account.get("mobile_number").getAsString());
        // DatePicker counts months from 0, so fillFirstStep's month 2 is the third month; only the
        // day, 14, is checked here.
        assertEquals(14, account.getAsJsonObject("date_of_birth").get("day").getAsInt());
        // The chosen "Bachelor's degree" is stored as qualification level 3.
        assertEquals(3, account.getAsJsonObject("profile").get("qualification_level_id").getAsInt());
        // The upload runs in the background, so the test waits until the account lists one resume.
        waitUntil("the CV to be uploaded", () -> StandInServer.account("ngozi@example.com").getAsJsonArray("resumes").size() == 1);
        assertLoggedInAs(account.get("id").getAsInt());
        assertTrue(StandInServer.requests().contains("GET customer/profile"));
    }

    @Test
    public void signUpRefusesABadFormAndATakenEmail() {
        FindActivity find = startFirstTime();
        click(find, R.id.dashboard_signup);
        SignUpFirstActivity first = next(SignUpFirstActivity.class);
        SignUpFragmentBinding form = DataBindingUtil.getBinding(root(first));
        type(first, R.id.signup_email, "not-an-email");
        click(form.submitButton);
        // Checked on the device: the email error is set on the layout before anything is sent.
        assertEquals(first.getString(R.string.error_invalid_email), String.valueOf(form.emailLayout.getError()));
        // a number that isn't one of the country's keeps the phone dialog open with an error
        click(form.phoneEdit);
        // The phone and birthday dialogs are both looked up by the tag "BMLogTag".
        DialogFragment phone = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("BMLogTag");
        ((EditText) phone.getDialog().findViewById(R.id.phone_number)).setText("12345");
        ((AlertDialog) phone.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(phone.getDialog().isShowing());
        phone.dismiss();
        // dismiss() commits its removal to run later. Idling the main looper runs it, so
        // fillFirstStep's lookup by the same tag finds the new dialog.
        shadowOf(Looper.getMainLooper()).idle();

        fillFirstStep(first, "kofi@example.com");
        click(form.submitButton);
        SignUpSecondActivity second = next(SignUpSecondActivity.class);
        // Submitting with nothing chosen marks the qualification as required.
        click(second, R.id.signup_submit_button);
        assertEquals(second.getString(R.string.error_field_required),
                String.valueOf(((TextInputLayout) second.findViewById(R.id.signup_qualification_input)).getError()));
        fillSecondStep(second, "Diploma");
        click(second, R.id.signup_submit_button);
        // the server refuses the address: nobody is logged in and the snackbar offers to edit it
        snackbar(second, second.getString(R.string.email_already_registered_error));
        assertFalse(app().settings.hasFilters());
    }

    @Test
    public void forgotPasswordSendsTheResetLinkWhoseTokenSetsANewPassword() {
        LoginActivity login = openLogin();
        click(login, R.id.login_forgot_password_button);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot, R.id.email_edit_text, "ada@example.com");
        click(forgot, R.id.reset_button);
        waitUntil("the reset e-mail to be sent", forgot::isFinishing);
        assertEquals(forgot.getString(R.string.password_reset_email_sent), ShadowToast.getTextOfLatestToast());

        // the link of the e-mail opens the reset screen
        String link = StandInServer.account("ada@example.com").getAsJsonObject("password_reset").get("link").getAsString();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The link must reach ResetPasswordActivity through the manifest's intent filters, not
        // only when the activity is started by class.
        assertEquals(ResetPasswordActivity.class.getName(), app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Started with the link's own intent, as a tap on the link would start it.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, view).setup().get();
        type(reset, R.id.email_edit_text, "ada@example.com");
        type(reset, R.id.password_edit_text, "newpass1");
        type(reset, R.id.confirm_password_edit_text, "newpass1");
        click(reset, R.id.reset_button);
        waitUntil("the reset", reset::isFinishing);

        // A finished reset leads to the home hub, where the new password logs the same account in.
        FindActivity find = next(FindActivity.class);
        logIn(find, "ada@example.com", "newpass1");
        assertLoggedInAs(1);
    }

    /** The reset link's confirmation that arrives while the screen is paused is shown once the user is back. */
    @Test
    public void forgotPasswordAnsweredWhileAwayFinishesOnReturn() {
        LoginActivity login = openLogin();
        click(login, R.id.login_forgot_password_button);
        // Built by hand from the intent the login screen started, so the test holds the controller
        // and can pause and resume the screen.
        ActivityController<ForgotPasswordActivity> screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        ForgotPasswordActivity forgot = screen.get();
        type(forgot, R.id.email_edit_text, "ada@example.com");
        forgot.findViewById(R.id.reset_button).performClick();
        // the user leaves the screen before the server answers, and comes back once it has
        screen.pause();
        // Once the request is logged, the answer arrives while the screen is still paused.
        waitUntil("the reset request", () -> count("POST user/password-remind") == 1);
        settle();
        screen.resume();
        // The screen finishes and shows the toast only after it resumes.
        waitUntil("the reset e-mail to be sent", forgot::isFinishing);
        assertEquals(forgot.getString(R.string.password_reset_email_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordResetRefusesAnUnknownAddressMismatchedPasswordsAndAWrongToken() {
        LoginActivity login = openLogin();
        click(login, R.id.login_forgot_password_button);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        // The server does not know this address: the generic error toast appears and the screen
        // stays open.
        type(forgot, R.id.email_edit_text, "nobody@example.com");
        click(forgot, R.id.reset_button);
        String problem = forgot.getString(R.string.error_api_problem);
        waitUntil("the refusal", () -> problem.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());

        // A reset link whose token is not the one the server issued.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(StandInServer.BASE + "password/reset/not-the-token"));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, view).setup().get();
        type(reset, R.id.email_edit_text, "ada@example.com");
        type(reset, R.id.password_edit_text, "newpass1");
        // Mismatched passwords are caught on the device: the error shows and no reset request is
        // sent.
        type(reset, R.id.confirm_password_edit_text, "newpass2");
        click(reset, R.id.reset_button);
        assertEquals(reset.getString(R.string.passwords_do_not_match),
                String.valueOf(((TextInputLayout) reset.findViewById(R.id.password_input_layout)).getError()));
        assertFalse(StandInServer.requests().contains("POST user/password-reset"));

        type(reset, R.id.confirm_password_edit_text, "newpass1");
        click(reset, R.id.reset_button);
        // Two toasts in all, the forgot screen's and this one, both showing the generic error.
        waitUntil("the refusal", () -> StandInServer.requests().contains("POST user/password-reset")
                && problem.equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        assertFalse(reset.isFinishing());
        // The refused reset left the stored password unchanged.
        assertEquals("secret1", StandInServer.account("ada@example.com").get("password").getAsString());
    }

    @Test
    public void addAnotherAccountThenSwitchBackToTheCachedOne() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        CachedUserAccountsActivity accounts = openAccounts(find);
        // At this point only the logged-in account is cached.
        assertEquals(1, ((RecyclerView) accounts.findViewById(R.id.recyclerview_user_accounts)).getAdapter().getItemCount());
        click(accounts, R.id.button_add_account);
        LoginActivity login = next(LoginActivity.class);
        waitUntil("the login options", () -> login.findViewById(R.id.linkedin_login_button).getVisibility() == View.VISIBLE);
        // the new account's country is picked on the login screen; the app's stays until it logs in
        click(login, R.id.image_domain_flag);
        DialogFragment picker = (DialogFragment) login.getSupportFragmentManager().getFragments().get(0);
        clickItem(picker.getDialog().findViewById(R.id.domain_recyclerview), 0);
        assertEquals("ng", app().settings.getDefaultCountry());
        type(login, R.id.email, "kofi@example.com");
        type(login, R.id.password, "secret2");
        click(login, R.id.email_sign_in_button);

        accounts = openAccounts(next(FindActivity.class));
        assertLoggedInAs(2);
        // After the log-in, the app's country follows the new account.
        assertEquals("gh", app().settings.getDefaultCountry());
        // the current account comes first
        RecyclerView list = layOut(accounts.findViewById(R.id.recyclerview_user_accounts));
        assertEquals("kofi@example.com", text(list.getChildAt(0), R.id.text_email));
        assertEquals("ada@example.com", text(list.getChildAt(1), R.id.text_email));
        // Row 1 holds the earlier account, so tapping it switches back.
        clickItem(list, 1);

        // the app starts again, as Ada in Nigeria
        assertEquals(SplashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertLoggedInAs(1);
        assertEquals("ng", app().settings.getDefaultCountry());
        launch();
        next(FindActivity.class);
        // The relaunched app loads the switched account's profile.
        assertTrue(StandInServer.requests().contains("GET customer/profile"));
    }

    @Test
    public void theDeviceIsRegisteredAfterLogInAndWithEachNewTokenWhileLoggedIn() {
        FindActivity find = startFirstTime();
        JobsMessagingService service = Robolectric.setupService(JobsMessagingService.class);
        // logged out, a new token registers nothing
        service.onNewToken("instance-id-token");
        // Runs the queued main-thread work, so any registration would already have been sent
        // before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count("POST users/me/devices"));
        logIn(find, "ada@example.com", "secret1");
        // Logging in registers the token the device already has.
        waitUntil("the device registration", () -> devices("ada@example.com").contains("instance-id-token"));

        // The static token and the callback argument both carry the new value. The finally block
        // restores the static, so later tests see the original token.
        FirebaseInstanceId.token = "instance-id-token-2";
        try {
            service.onNewToken("instance-id-token-2");
            waitUntil("the new token's registration", () -> devices("ada@example.com").contains("instance-id-token-2"));
        } finally {
            FirebaseInstanceId.token = "instance-id-token";
        }
    }

    /** The first step of sign-up, filled in with valid personal data. */
    private void fillFirstStep(SignUpFirstActivity first, String email) {
        SignUpFragmentBinding form = DataBindingUtil.getBinding(root(first));
        type(first, R.id.signup_email, email);
        type(first, R.id.signup_password, "secret4");
        type(first, R.id.signup_firstName, "Ngozi");
        type(first, R.id.signup_lastName, "Ade");
        click(form.locationEdit);
        choose(first, "Lagos");
        click(form.phoneEdit);
        DialogFragment phone = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("BMLogTag");
        ((EditText) phone.getDialog().findViewById(R.id.phone_number)).setText("0803 555 1234");
        ((AlertDialog) phone.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the phone dialog's removal, so the birthday lookup by the same tag finds the date
        // picker.
        shadowOf(Looper.getMainLooper()).idle();
        click(form.birthdayEdit);
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) first.getSupportFragmentManager()
                .findFragmentByTag("BMLogTag")).getDialog();
        date.updateDate(1995, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(form.genderEdit);
        choose(first, "Female");
    }

    /** The second step of sign-up: the job data, with the given qualification. */
    private void fillSecondStep(SignUpSecondActivity second, String qualification) {
        // Each clicked field opens a list, and the following choose picks a label from it;
        // nameEdit takes the qualification passed in.
        ChangePasswordBinding2 jobData = DataBindingUtil.getBinding(root(second));
        click(jobData.nameEdit);
        choose(second, qualification);
        click(jobData.emailEdit);
        choose(second, "Software & Data");
        click(jobData.confirmPasswordEdit);
        choose(second, "2 - 4 years");
        click(jobData.newPasswordEdit);
        choose(second, "Immediately");
        click(jobData.oldPasswordEdit);
        choose(second, "Nigerian");
    }

    private static View root(Activity activity) {
        // The first child of the content frame is the inflated layout's root, the view
        // DataBindingUtil.getBinding expects.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** From a first start, the home hub's "Log in" button, once the screen shows the country's sign-in options. */
    private LoginActivity openLogin() {
        FindActivity find = startFirstTime();
        click(find, R.id.dashboard_login);
        LoginActivity login = next(LoginActivity.class);
        // Waiting for the LinkedIn button ensures the options request has been answered before a
        // test uses the screen.
        waitUntil("the login options", () -> login.findViewById(R.id.linkedin_login_button).getVisibility() == View.VISIBLE);
        return login;
    }

    /**
     * Plays the web view's part on a sign-in service's page: the member signs in on the page the screen
     * loaded, and the page's redirect goes to the screen's web view client, as a loading web view hands it.
     */
    private static void signInOnPage(Activity screen, String email, String password) {
        WebView web = screen.findViewById(R.id.webview);
        // The page the screen loaded. It must lie under StandInServer.BASE, because that prefix is
        // cut off to request it.
        String page = shadowOf(web).getLastLoadedUrl();
        // Requests the page directly and expects a sign-in form in it.
        assertTrue(call("GET", page.substring(StandInServer.BASE.length()), null, null).contains("<form"));
        // Posts the form with consent given and gets back the URL the page redirects to.
        String redirect = submit(page, "email=" + email + "&password=" + password + "&consent=true");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        // Runs the work the client queued on the main thread before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CachedUserAccountsActivity openAccounts(FindActivity find) {
        // The accounts screen is reached from the options menu.
        shadowOf(find).clickMenuItem(R.id.menu_cached_accounts);
        return next(CachedUserAccountsActivity.class);
    }

    /** The push tokens the server registered for the user's devices. */
    private static List<String> devices(String email) {
        List<String> tokens = new ArrayList<>();
        for (JsonElement device : StandInServer.account(email).getAsJsonArray("devices")) {
            // Each device entry carries its push token as instance_id.
            tokens.add(device.getAsJsonObject().get("instance_id").getAsString());
        }
        return tokens;
    }

    private void assertLoggedInAs(int userId) {
        // Passes when settings.hasFilters() is true and settings.getTotalCount() holds the
        // expected user id.
        assertTrue(app().settings.hasFilters());
        assertEquals(userId, app().settings.getTotalCount());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
