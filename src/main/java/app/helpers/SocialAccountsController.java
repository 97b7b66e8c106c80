/*
 * Drives three connect/disconnect switches for Facebook, Google and LinkedIn. Switching one off
 * saves a disconnected item at once. Switching it on starts that provider's login, whose outcome
 * returns through the ResultCallback methods or, for LinkedIn, through onActivityResult. Each save
 * writes into the SocialAccounts passed in, or into a fresh empty one, and hands it to the
 * listener, while a copy taken at construction lets hasUnsavedChanges detect edits. The host must
 * forward onActivityResult, onStart and onStop.
 */
package app.helpers;

import africa.roam.jobs.model.profile.SocialAccounts;
import africa.roam.jobs.ui.LinkedinLoginActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.jobberman.R;

import app.binding.SocialLoginBinding;
import app.binding.SocialToggleBinding;

public class SocialAccountsController implements ResultCallback {

    private final FacebookAuth.FacebookLoginHandler facebookLogin = new FacebookAuth.FacebookLoginHandler();
    private final String userId;
    private final Activity activity;
    /**
     * Copy made with duplicate() before any edits; it is compared with socialAccounts to detect
     * unsaved changes.
     */
    private final SocialAccounts originalAccounts;
    private final SocialAccounts socialAccounts;
    private final SocialLoginBinding socialRows;
    private final SocialAccountsListener listener;
    private final GoogleSignInHelper googleLogin;
    private AlertDialog unsavedChangesDialog;

    public SocialAccountsController(Activity activity, SocialLoginBinding socialRows, String userId, SocialAccounts socialAccounts, SocialAccountsListener listener) {
        this.activity = activity;
        this.socialAccounts = socialAccounts;
        this.originalAccounts = socialAccounts == null ? null : socialAccounts.duplicate();
        this.userId = userId;
        this.listener = listener;
        this.socialRows = socialRows;


        googleLogin = new GoogleSignInHelper(activity, userId, this);
        refreshRows();
    }

    private void markConnected(AuthProvider provider, String accessToken) {
        saveAccount(provider, new SocialAccounts.Item(true, accessToken), true);
    }

    private void markDisconnected(AuthProvider provider) {
        saveAccount(provider, new SocialAccounts.Item(false, ""), false);
    }

    /**
     * Row order is fixed (first Facebook, second Google, third LinkedIn) and must match
     * refreshRows and saveAccount.
     */
    private SocialToggleBinding getRowFor(AuthProvider provider) {
        switch (provider) {
            case FACEBOOK:
                return socialRows.firstSocialRow;
            case LINKEDIN:
                return socialRows.thirdSocialRow;
            case GOOGLE:
                return socialRows.secondSocialRow;
        }
        return null;
    }

    private void bindRow(SocialToggleBinding row, int providerNameRes, int icon, boolean checked) {
        row.socialIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), icon, null));

        String providerName = activity.getString(providerNameRes);
        row.socialText.setText(providerName);
        row.socialSwitch.setChecked(checked);

        // The provider comes from the lowercased display label, so the label must match an
        // AuthProvider value; a null provider makes the click do nothing.
        final AuthProvider provider = AuthProvider.fromValue(providerName.toLowerCase());
        row.socialSwitch.setOnClickListener(v -> onRowToggled(provider, row, v));
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onUnsavedChangesDiscarded();
    }

    /**
     * Runs after the switch has flipped, so isChecked is the new state. Off disconnects
     * immediately; on starts the provider's login and leaves the switch checked until a callback
     * updates it.
     */
    private void onRowToggled(AuthProvider provider, SocialToggleBinding row, View ignored) {
        if (provider == null) {
            return;
        }

        if (!row.socialSwitch.isChecked()) {
            markDisconnected(provider);
            return;
        }

        switch (provider) {
            case FACEBOOK:
                facebookLogin.login(activity, socialRows.facebookLoginButton, userId, this);
                break;

            case LINKEDIN:
                // Request code 100 is matched in onActivityResult to route the result to
                // handleLinkedinResult.
                activity.startActivityForResult(LinkedinLoginActivity.createIntent(activity), 100);
                break;

            case GOOGLE:
                googleLogin.startSignIn(activity);
                break;
        }
    }

    /**
     * A LinkedIn result with no data or an empty token is saved as disconnected, which also
     * unchecks the row.
     */
    private void handleLinkedinResult(Intent data) {
        if (data == null) {
            markDisconnected(AuthProvider.LINKEDIN);
            return;
        }
        String token = data.getStringExtra("linkedin_access_token");
        if (TextUtils.isEmpty(token)) {
            markDisconnected(AuthProvider.LINKEDIN);
        } else {
            markConnected(AuthProvider.LINKEDIN, token);
        }
    }

    private void saveAccount(AuthProvider provider, SocialAccounts.Item item, boolean checked) {
        // With no accounts object, each save starts from a fresh SocialAccounts.empty().
        SocialAccounts account = socialAccounts == null ? SocialAccounts.empty() : socialAccounts;

        SocialToggleBinding row = null;
        switch (provider) {
            case FACEBOOK:
                account.facebook = item;
                row = socialRows.firstSocialRow;
                break;

            case LINKEDIN:
                account.linkedin = item;
                row = socialRows.thirdSocialRow;
                break;

            case GOOGLE:
                account.google = item;
                row = socialRows.secondSocialRow;
                break;
        }

        if (row != null) {
            row.socialSwitch.setChecked(checked);
        }

        // When socialAccounts is non-null, the listener gets that same object each time, so the
        // edits also show up in hasUnsavedChanges.
        listener.saveSocialAccounts(account);
    }

    @Override
    public void onSuccess(AuthProvider provider) {
        // Only unchecks the provider's row; nothing is saved.
        SocialToggleBinding row = getRowFor(provider);
        if (row != null) {
            row.socialSwitch.setChecked(false);
        }
    }

    @Override
    public void onError(AuthProvider provider, String err) {
        // Shows a generic error toast and unchecks the row, leaving the stored accounts unchanged.
        Toast.makeText(activity, activity.getString(R.string.error_generic), Toast.LENGTH_LONG)
                .show();

        SocialToggleBinding row = getRowFor(provider);
        if (row != null) {
            row.socialSwitch.setChecked(false);
        }
    }

    @Override
    public void onFailure(AuthProvider provider, String accessToken) {
        // Stores the access token as a connected account and checks the row.
        markConnected(provider, accessToken);
    }

    public boolean hasUnsavedChanges() {
        // Returns false when either object is null or the two are equal. Otherwise it shows a
        // confirm dialog, built once and reused, and returns true. Proceed dismisses and calls
        // onUnsavedChangesDiscarded; cancel only dismisses.
        if (originalAccounts != null && socialAccounts != null && !originalAccounts.equals(socialAccounts)) {
            if (unsavedChangesDialog == null) {
                unsavedChangesDialog = new AlertDialog.Builder(activity).setMessage(R.string.unsaved_changes_social_account_confirm_exit)
                        .setNegativeButton(R.string.cancel, SocialAccountsController::onCancelExit)
                        .setPositiveButton(R.string.proceed, this::onExitConfirmed)
                        .create();
            }
            unsavedChangesDialog.show();

            return true;
        }
        return false;
    }

    public void refreshRows() {
        // Hides the whole block when there are no accounts; otherwise each row gets its icon,
        // label and connected state, and its click listener is bound again.
        if (socialAccounts == null) {
            socialRows.getRoot().setVisibility(View.GONE);
            return;
        }

        bindRow(socialRows.firstSocialRow, R.string.facebook, R.drawable.ic_facebook, socialAccounts.facebook != null && socialAccounts.facebook.connected);
        bindRow(socialRows.secondSocialRow, R.string.google, R.drawable.ic_google, socialAccounts.google != null && socialAccounts.google.connected);
        bindRow(socialRows.thirdSocialRow, R.string.linkedin, R.drawable.ic_linkedin, socialAccounts.linkedin != null && socialAccounts.linkedin.connected);
    }

    public void onActivityResult(int code, int result, Intent data) {
        // Every result goes to the Facebook and Google handlers; only code 100 also reaches the
        // LinkedIn handler, which runs before Google's.
        facebookLogin.onActivityResult(code, result, data);
        if (code == 100) {
            handleLinkedinResult(data);
        }
        if (googleLogin != null) {
            googleLogin.onActivityResult(code, result, data);
        }
    }

    /**
     * Pairs with onStop to register and unregister the Google sign-in helper along with the host's
     * lifecycle.
     */
    public void onStart() {
        if (googleLogin != null) {
            googleLogin.register();
        }
    }

    public void onStop() {
        if (googleLogin != null) {
            googleLogin.unregister();
        }
    }

    private static void onCancelExit(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public interface SocialAccountsListener {
        void saveSocialAccounts(SocialAccounts newSocialAccounts);

        void onUnsavedChangesDiscarded();
    }
}
