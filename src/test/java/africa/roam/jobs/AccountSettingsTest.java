/*
 * Drives the account settings screen end to end: each test logs a user in, opens settings from the
 * hub's menu, edits one row through its dialog fragment, and then checks three things. These are
 * the screen, the account record that StandInServer holds, and, where it applies, the screen again
 * after a relaunch. The private helpers find a row by its position under a shared parent, open
 * that row's dialog, type into or tap its views, and idle the main looper after each click so that
 * posted work and fragment transactions finish before any assertion. Failed validation is checked
 * by reading a TextInputLayout's error and by confirming that StandInServer.requests() never
 * recorded the update call.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import africa.roam.jobs.ui.CachedUserAccountsActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.UserAccountSettingsActivity;

import app.profile.ChangePasswordFragment;
import app.profile.EmailEditFragment;
import app.profile.MobileNumberFragment;
import app.profile.PersonalDetailsFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.jobberman.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class AccountSettingsTest extends AppTestCase {

    /**
     * Row indexes are child positions inside the container that row() finds, so they must follow
     * the screen's order: e-mail, mobile, details, password, delete.
     */
    private static final int EMAIL_ROW = 0;
    private static final int MOBILE_ROW = 1;
    private static final int DETAILS_ROW = 2;
    private static final int PASSWORD_ROW = 3;
    private static final int DELETE_ROW = 4;

    @Test
    public void personalDetailsAreSavedAndKeptAfterARestart() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("kofi@example.com", "secret2"));
        PersonalDetailsFragment details = edit(settings, DETAILS_ROW, PersonalDetailsFragment.class);
        type(details, R.id.edittext_first_name, "Adaeze");
        type(details, R.id.edittext_last_name, "Okafor");
        tap(details, R.id.edittext_date_of_birth);
        // The date picker is a child dialog fragment of the details dialog, found under the tag
        // "BMLogTag"; tapping the date field only creates it after the looper idles inside tap().
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) details.getChildFragmentManager()
                .findFragmentByTag("BMLogTag")).getDialog();
        // DatePicker months are zero-based, so 4 means May: the server stores month 5, and after
        // the relaunch the screen shows "17 May 1990".
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(details, R.id.dropdown_gender, "Male");
        choose(details, R.id.dropdown_nationality, "Kenyan");
        // the first social row is Facebook: switching it on logs in there (the stand-in SDK) and links the account
        tap(details, R.id.switch_social);
        // A successful save dismisses the dialog, so the fragment no longer being added is the
        // sign that the server answered.
        tap(details, R.id.button_save);
        waitUntil("the details to be saved", () -> !details.isAdded());

        assertEquals("Adaeze", text(settings, R.id.first_name));
        JsonObject account = StandInServer.account("kofi@example.com");
        assertEquals("Okafor", account.get("lastname").getAsString());
        assertEquals(5, account.getAsJsonObject("date_of_birth").get("month").getAsInt());
        // This is the id the server keeps for the nationality chosen from the list, not its label;
        // the label is checked on the screen after the relaunch.
        assertEquals(3, account.get("nationality_id").getAsInt());
        assertEquals("facebook-token-stand-in-facebook-app-id-ng", account.getAsJsonObject("social").get("facebook").getAsString());

        // relaunch() starts the app again and reads everything back from saved state and the
        // server, which proves the edits were kept and not just shown.
        settings = openSettings(relaunch());
        assertEquals("Okafor", text(settings, R.id.last_name));
        assertEquals("17 May 1990", text(settings, R.id.date_of_birth));
        assertEquals("Male", text(settings, R.id.gender));
        assertEquals("Kenyan", text(settings, R.id.nationality));
        DialogFragment reopened = edit(settings, DETAILS_ROW, PersonalDetailsFragment.class);
        // The link made through the social switch must survive the restart, so the reopened dialog
        // shows the switch checked.
        assertTrue(((CompoundButton) reopened.getDialog().findViewById(R.id.switch_social)).isChecked());
    }

    @Test
    public void anEmailChangeIsSavedAndKeptAfterARestart() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("ada@example.com", "secret1"));
        EmailEditFragment email = edit(settings, EMAIL_ROW, EmailEditFragment.class);
        type(email, R.id.new_email, "ada.obi@example.com");
        tap(email, R.id.save);
        waitUntil("the e-mail to be saved", () -> !email.isAdded());

        // The row shows the new address at once, even though the server still marks it unverified.
        assertEquals("ada.obi@example.com", value(settings, EMAIL_ROW));
        // the new address waits for its confirmation; the account still logs in with its username
        JsonObject account = StandInServer.account("ada@example.com");
        assertEquals("ada.obi@example.com", account.get("email").getAsString());
        assertFalse(account.get("is_email_verified").getAsBoolean());
        assertEquals("ada.obi@example.com", value(openSettings(relaunch()), EMAIL_ROW));
    }

    @Test
    public void aNewMobileNumberIsVerifiedWithTheCodeTheServerSent() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("ada@example.com", "secret1"));
        MobileNumberFragment mobile = edit(settings, MOBILE_ROW, MobileNumberFragment.class);
        type(mobile, R.id.new_mobile, "0803 987 6543");
        tap(mobile, R.id.save);
        waitUntil("the number to be changed", () -> !mobile.isAdded());
        JsonObject account = StandInServer.account("ada@example.com");
        // Only the ending is compared because the server may store the number with a country
        // prefix; the digits of "0803 987 6543" without spaces and without the leading 0 must end
        // it.
        String number = account.get("mobile_number").getAsString();
        assertTrue(number, number.endsWith("8039876543"));
        // Until the code is entered, the mobile row adds a pending marker after the stored number.
        assertTrue(value(settings, MOBILE_ROW).startsWith(number + " (pending verification)"));

        // a wrong code is refused and the form stays open; a new code can be asked for
        MobileNumberFragment verify = edit(settings, MOBILE_ROW, MobileNumberFragment.class);
        // The wrong code is always the opposite of the real one: if the server's code is "000000"
        // the test types "111111", otherwise "000000", so the guess can never match by chance.
        type(verify, R.id.edit_text_verification_code, "000000".equals(code()) ? "111111" : "000000");
        tap(verify, R.id.button_verify_number);
        waitUntil("the code to be refused", () -> "The verification code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the verify dialog open for another try.
        assertTrue(verify.isAdded());
        tap(verify, R.id.button_resend_code);
        waitUntil("a new code to be sent", () -> ShadowToast.getTextOfLatestToast().startsWith("We sent a new code"));

        // code() is read again here because resending may have replaced the first code on the
        // server.
        type(verify, R.id.edit_text_verification_code, code());
        tap(verify, R.id.button_verify_number);
        waitUntil("the number to be verified", () -> !verify.isAdded());
        // Once the number is verified, the pending marker goes away and the row shows the bare
        // number.
        assertEquals(number, value(settings, MOBILE_ROW));
        assertTrue(StandInServer.account("ada@example.com").get("is_mobile_verified").getAsBoolean());
        assertEquals(number, value(openSettings(relaunch()), MOBILE_ROW));
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLogInTakes() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        UserAccountSettingsActivity settings = openSettings(find);
        ChangePasswordFragment password = edit(settings, PASSWORD_ROW, ChangePasswordFragment.class);
        type(password, R.id.edittext_old_password, "secret1");
        type(password, R.id.edittext_new_password, "newpass1");
        type(password, R.id.edittext_confirm_password, "newpass1");
        tap(password, R.id.button_save);
        waitUntil("the password to be changed", () -> !password.isAdded());
        assertEquals("newpass1", StandInServer.account("ada@example.com").get("password").getAsString());

        // log in again (switch account, add one): the old password is refused, the new one taken
        shadowOf(find).clickMenuItem(R.id.menu_cached_accounts);
        // Adding an account from the cached accounts screen opens a fresh login form, so the new
        // password is checked against the server and not against a session already held.
        click(next(CachedUserAccountsActivity.class), R.id.button_add_account);
        LoginActivity login = next(LoginActivity.class);
        // assertRefused leaves the e-mail field filled in, so only the password has to be replaced
        // before the second attempt.
        assertRefused(login, "ada@example.com", "secret1");
        ((EditText) login.findViewById(R.id.password)).setText("newpass1");
        click(login, R.id.email_sign_in_button);
        // The login activity finishing is the sign that the log-in worked.
        waitUntil("the log-in with the new password", login::isFinishing);
    }

    @Test
    public void aDeletedAccountIsGoneFromTheServer() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("ada@example.com", "secret1"));
        // The delete control sits inside the last row; its click only posts a confirmation, and
        // idling the looper is what makes the dialog appear.
        row(settings, DELETE_ROW).findViewById(R.id.account_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the deletion toast shows, StandInServer has no record under that e-mail, so
        // account() returns null.
        waitUntil("the account to be deleted", () -> "Your account was deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandInServer.account("ada@example.com"));
    }

    @Test
    public void aPasswordChangeNeedsTheCurrentPasswordAndANewOneOfSixConfirmed() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("ada@example.com", "secret1"));
        ChangePasswordFragment password = edit(settings, PASSWORD_ROW, ChangePasswordFragment.class);
        // "secret2" is not this account's current password ("secret1"), so the old-password field
        // gets the error, and only that one.
        type(password, R.id.edittext_old_password, "secret2");
        type(password, R.id.edittext_new_password, "newpass1");
        type(password, R.id.edittext_confirm_password, "newpass1");
        tap(password, R.id.button_save);
        assertEquals("The password is incorrect", error(password, R.id.textinput_old_password));
        type(password, R.id.edittext_old_password, "secret1");
        // "short" has five characters, one fewer than the minimum of six.
        type(password, R.id.edittext_new_password, "short");
        type(password, R.id.edittext_confirm_password, "short");
        tap(password, R.id.button_save);
        assertEquals("The password must have at least 6 characters", error(password, R.id.text_input_new_password));
        // The new password is fixed here, but the confirmation still holds "short", so this third
        // save fails because the two do not match.
        type(password, R.id.edittext_new_password, "newpass1");
        tap(password, R.id.button_save);
        assertEquals("The password is incorrect", error(password, R.id.textinput_confirm_password));

        // None of the three attempts left the form, sent an update request or changed the stored
        // password.
        assertTrue(password.isAdded());
        assertFalse(StandInServer.requests().contains("PUT users/me/update-password"));
        assertEquals("secret1", StandInServer.account("ada@example.com").get("password").getAsString());
    }

    @Test
    public void anInvalidOrTakenEmailIsRefused() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("ada@example.com", "secret1"));
        EmailEditFragment email = edit(settings, EMAIL_ROW, EmailEditFragment.class);
        // An address without an "@" fails the check on the device, so no update request is sent.
        type(email, R.id.new_email, "ada.example.com");
        tap(email, R.id.save);
        assertEquals("Enter a valid e-mail address", error(email, R.id.text_input_new_email));
        assertFalse(StandInServer.requests().contains("PUT users/me"));

        // the server keeps an address to one account
        type(email, R.id.new_email, "kofi@example.com");
        tap(email, R.id.save);
        waitUntil("the save to fail", () -> "Could not save your changes".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(email.isAdded());
        assertEquals("ada@example.com", StandInServer.account("ada@example.com").get("email").getAsString());
    }

    @Test
    public void missingDetailsAndAnInvalidNumberAreNotSent() {
        UserAccountSettingsActivity settings = openSettings(startLoggedIn("ada@example.com", "secret1"));
        PersonalDetailsFragment details = edit(settings, DETAILS_ROW, PersonalDetailsFragment.class);
        // Emptying a required field stops the save on the device, and the dialog stays open.
        type(details, R.id.edittext_last_name, "");
        tap(details, R.id.button_save);
        assertEquals("This field is required", error(details, R.id.textinput_last_name));
        assertTrue(details.isAdded());

        MobileNumberFragment mobile = edit(settings, MOBILE_ROW, MobileNumberFragment.class);
        // Two digits are too few for a mobile number, so the error shows in a separate TextView
        // instead of a TextInputLayout.
        type(mobile, R.id.new_mobile, "12");
        tap(mobile, R.id.save);
        assertEquals("Enter a valid mobile number", ((TextView) mobile.getDialog().findViewById(R.id.new_mobile_error_feedback)).getText().toString());
        assertFalse(StandInServer.requests().contains("PUT users/me"));
        assertFalse(StandInServer.requests().contains("PUT users/me/update-mobile"));
    }

    /**
     * Fills in the login form, submits it and waits for the form's error text to show; a refused
     * log-in must also keep the activity open.
     */
    private static void assertRefused(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.email_sign_in_button);
        waitUntil("the log-in to be refused", () -> login.findViewById(R.id.text_form_error).getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());
    }

    /**
     * launch() restarts the app, and the first activity it starts for a user still logged in is
     * expected to be FindActivity.
     */
    private FindActivity relaunch() {
        launch();
        return next(FindActivity.class);
    }

    /**
     * The menu click is sent through the Robolectric shadow, and next() returns the settings
     * activity it starts.
     */
    private UserAccountSettingsActivity openSettings(FindActivity find) {
        shadowOf(find).clickMenuItem(R.id.menu_account_settings);
        return next(UserAccountSettingsActivity.class);
    }

    /** The screen's rows, in order: e-mail, mobile number, personal details, password, delete account. */
    private static View row(UserAccountSettingsActivity settings, int index) {
        // The first-name view sits two levels below the container that holds every row, so going
        // up to its grandparent reaches the list whose children the row constants index.
        return ((ViewGroup) settings.findViewById(R.id.first_name).getParent().getParent()).getChildAt(index);
    }

    /**
     * Every row shows its current value in a child with the id value, read as plain text.
     */
    private static String value(UserAccountSettingsActivity settings, int row) {
        return ((TextView) row(settings, row).findViewById(R.id.value)).getText().toString();
    }

    /** The code the server "sent by SMS" to Ada's new number. */
    private static String code() {
        // The test reads the code straight from Ada's server record, since no real SMS is sent.
        return StandInServer.account("ada@example.com").get("mobile_code").getAsString();
    }

    /** Taps a row's edit button; returns the dialog it opens. */
    private static <T extends DialogFragment> T edit(UserAccountSettingsActivity settings, int row, Class<T> type) {
        // Clicking only commits the dialog fragment after the main looper idles; the fragment is
        // then looked up under its class's simple name as the tag, and type.cast throws if another
        // type is found there.
        row(settings, row).findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(settings.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static String error(DialogFragment dialog, int layout) {
        // String.valueOf turns a missing error into "null", so a field with no error fails the
        // assertEquals with a clear message and does not throw a NullPointerException.
        return String.valueOf(((TextInputLayout) dialog.getDialog().findViewById(layout)).getError());
    }

    private static void type(DialogFragment dialog, int id, String text) {
        ((EditText) dialog.getDialog().findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, such as validation,
     * dialogs and fragment transactions, before the test goes on.
     */
    private static void tap(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a drop-down's choice list and picks the given entry. */
    private static void choose(DialogFragment dialog, int dropDown, String entry) {
        // The click goes to the text_content view inside the drop-down; the picker it opens is a
        // child dialog fragment under the tag "BMLogTag", which the two-argument choose() then
        // works on.
        dialog.getDialog().findViewById(dropDown).findViewById(R.id.text_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose((DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("BMLogTag"), entry);
    }
}
