package za.co.lorrono.library.appstatus.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.CancellationException;

import app.ui.binding.JobViewBinding;

import app.update.AppStatus;
import app.update.AppStatusIds;
import app.update.AppStatusPreferences;
import app.update.AppStatusStrings;
import app.update.AppStatusType;
import app.update.AppUpdateListener;
import app.update.InAppUpdateHelper;
import app.update.UpdateDialogType;

import errors.AppStatusException;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * This activity is responsible for presenting all information
 * related to the status of the app.
 */

public class AppStatusActivity extends AppCompatActivity {

    /**
     * Used only for the in-app update flow and matched in onActivityResult. It shares its value
     * with ACTION_OK, but request codes and result codes are separate.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Result codes returned to the caller. ACTION_OK means the user may carry on (dismiss, later,
     * back on optional states). ACTION_NO is used after leaving for a link, on blocking states, or
     * after a required update succeeds. ACTION_ERROR carries an "error" extra.
     */
    private static final int ACTION_OK = 100;

    private static final int ACTION_NO = 101;

    private static final int ACTION_ERROR = 102;

    // the view binding class for accessing the views
    private JobViewBinding binding;

    private AppStatus status;

    /**
     * Update listener for In-App updates
     */
    private AppUpdateListener updateHandle;

    /**
     * Launch an update with the specified update info
     *
     * @param info info about an update
     */
    private void startUpdate(AppUpdateInfo info) {
        try {
            // A failure to send the update intent shows the update-failed dialog, which offers a
            // retry.
            InAppUpdateHelper.startUpdate(this, binding.getRoot(), status.getStatus(), info, REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            onUpdateError(e);
        }
    }

    /**
     * Callback for in app update fail
     *
     * @param e error from in-app update
     */
    private void onUpdateError(Exception e) {
        // Cancellation shows the cancelled dialog and any other error shows the failed dialog.
        // Both retry through onDialogRetry.
        if (e instanceof CancellationException) {
            UpdateDialogType.UPDATE_CANCELLED.createDialog(AppStatusActivity.this, this::onDialogRetry);
        } else {
            UpdateDialogType.UPDATE_FAILED.createDialog(AppStatusActivity.this, this::onDialogRetry);
        }
    }

    /**
     * Callback for no update available
     */
    private void onUpdateNotAvailable() {
        UpdateDialogType.UPDATE_NOT_AVAILABLE.createDialog(AppStatusActivity.this, this::onDialogRetry);
    }

    /**
     * Opens the status link. If no app can handle it, a dialog is shown with a button
     * to copy the link instead.
     */
    private void openLink() {

        // attempt to launch the link in a web browser
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, status.getLink()));

            // Reached only if the launch succeeded. When no app handles the link, the activity
            // stays open behind the dialog.
            setResult(ACTION_NO);
            finish();
        } catch (ActivityNotFoundException e) {

            // if there is no app that can handle the link, open a dialog indicating this
            // and show a button to copy the fallback link to the clipboard, or to cancel
            new AlertDialog.Builder(this)
                    .setTitle(AppStatusStrings.noAppTitle)
                    .setMessage(AppStatusStrings.noAppMessage)
                    .setNegativeButton(AppStatusStrings.cancel, (dialog, which) -> dismissDialog(dialog,which))
                    .setPositiveButton(AppStatusStrings.copyLink, this::copyLinkToClipboard)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * This method will override all text and buttons depending on the status
     */
    private void bindStatus() {

        // readStatus may leave status null after calling failWith, because finish() does not stop
        // the rest of onCreate.
        if (status != null) {

            // create the footer text, which shows the type of status
            binding.footerText.setText(formatMessage(status.getStatus().getTitleRes()));

            // create the subtitle
            binding.subtitleText.setText(formatMessage(status.getStatus().getMessageRes()));

            // bind the main & secondary button for custom resource and actions
            bindPrimaryButton();
            bindSecondaryButton();
        }
    }

    private void finishWithOk() {
        setResult(ACTION_OK);
        finish();
    }

    /**
     * This method is responsible for formatting the given message, by using the description format
     * and replacing all appropriate tags with their corresponding value
     *
     * @param res resource id
     * @return formatted string
     */
    private String formatMessage(@StringRes int res) {

        // get the app name
        String appName = getAppName();

        // Fills the placeholders in the string. {current_version} is the Android OS release, while
        // {version} is the status version name. A missing date or version becomes an empty string.
        // Dates use day/month/four-digit-year, and times use a 24-hour clock.
        return getString(res)
                .replace("{app_name}", TextUtils.isEmpty(appName) ? "" : appName)
                .replace("{current_version}", Build.VERSION.RELEASE)
                .replace("{date}", status.getDate() != null ? DateFormat.format("dd/MM/yyyy", status.getDate()) : "")
                .replace("{time}", status.getDate() != null ? DateFormat.format("HH:mm:ss", status.getDate()) : "")
                .replace("{version}", !TextUtils.isEmpty(status.getVersionName()) ? status.getVersionName() : "");
    }

    /**
     * Set the button visibility and text
     *
     * @param button  button to set
     * @param res     resource
     */
    private void setButton(Button button, @StringRes int res) {
        // -1 hides the button. Any other value is used as a string resource.
        if (res != -1) {
            button.setVisibility(View.VISIBLE);
            button.setText(res);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setButton, 0 hides an element here. This switches the screen from the message group
     * to the button container.
     */
    private void setButtons(
            int textResPrimary, int textResSecondary, int titleRes, View.OnClickListener listener1, View.OnClickListener listener2) {
        binding.container.setVisibility(View.VISIBLE);
        binding.group.setVisibility(View.GONE);

        if (textResPrimary != 0) {
            binding.primaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setText(textResPrimary);
            binding.primaryButton.setOnClickListener(listener1);
        } else {
            binding.primaryButton.setVisibility(View.GONE);
        }

        if (textResSecondary != 0) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(textResSecondary);
            binding.secondaryButton.setOnClickListener(listener2);
        } else {
            binding.secondaryButton.setVisibility(View.GONE);
        }

        if (titleRes != 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(titleRes);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a single text message and hides the button container, the reverse of setButtons.
     */
    private void showMessage(@StringRes int resId) {
        binding.detailText.setText(resId);
        binding.container.setVisibility(View.GONE);
        binding.group.setVisibility(View.VISIBLE);
    }

    private void requestUpdate() {
        // The in-app update flow runs only on Lollipop and above. Older devices go straight to the
        // store listing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // State 1 shows the checking message while the check runs, the same as the listener's
            // code.
            showState(1);
            InAppUpdateHelper.create(getBaseContext())
                    .setErrorCallbackListener(this::onUpdateError)
                    .setNoUpdateCallback(this::onUpdateNotAvailable)
                    .setUpdateAvailableCallback(this::startUpdate).startUpdateCheck();
        } else {
            openPlayStore();
        }
    }

    private void failWith(String message) {
        // The error is tagged with the current status type and returned through ACTION_ERROR.
        finishWithError(new AppStatusException(status != null ? status.getStatus() : null, message));
    }

    private void finishAsUnsupported() {
        setResult(ACTION_NO);
        finish();
    }

    private void finishWithError(AppStatusException error) {
        final Intent data = new Intent();
        // The "error" key is what the caller reads back.
        data.putExtra("error", error);
        setResult(ACTION_ERROR, data);
        finish();
    }

    /**
     * Create an intent to launch the App Status activity
     *
     * @param context  the context
     * @param status   the current app status
     * @return         an intent to start the activity
     */
    public static Intent createIntent(Context context, AppStatus status) {
        final Intent intent = new Intent(context, AppStatusActivity.class);
        // The "status" key must match the one read in readStatus.
        intent.putExtra("status", status);
        return intent;
    }

    private void bindPrimaryButton() {
        // Statuses not listed below leave the primary button without a click listener.
        setButton(binding.primaryButton, status.getStatus().getIconRes());
        switch (status.getStatus()) {
            case NOT_SUPPORTED:
            case NOT_MAINTAINED:
            case NOT_SUPPORTED_SOON:
                binding.primaryButton.setOnClickListener(this::onOpenLinkClick);
                break;
            case UPDATE_REQUIRED:
            case UPDATE_OPTIONAL:
                binding.primaryButton.setOnClickListener(this::onUpdateButtonClick);
                break;
            case NOT_MAINTAINED_SOON:
                binding.primaryButton.setOnClickListener(this::onDismissClick);
                break;
            case MAINTENANCE:
                binding.primaryButton.setOnClickListener(this::onMaintenanceClick);
                break;
        }
    }

    private void bindSecondaryButton() {
        // Only optional and soon-unsupported statuses get a "later" action. Other statuses that
        // show this button get no listener.
        setButton(binding.secondaryButton, status.getStatus().getButtonRes());
        switch (status.getStatus()) {
            case UPDATE_OPTIONAL:
            case NOT_SUPPORTED_SOON:
                binding.secondaryButton.setOnClickListener(this::onLaterClick);
        }
    }

    private void readStatus() {

        // get the status
        Bundle data = getIntent().getExtras();
        // A missing extra leaves status null, which is reported through failWith below.
        if (data != null && data.containsKey("status")) {
            status = data.getParcelable("status");
        }

        if (status == null) {
            failWith("The status cannot be null");
        }
    }

    private void showState(int state) {
        // install state codes reported by the in-app update listener
        switch (state) {
            case 1:
                showMessage(AppStatusStrings.checkingForUpdate);
                break;
            case 2:
                showMessage(AppStatusStrings.updateInProgress);
                break;
            case 5:
                setButtons(
                        AppStatusStrings.retry, 0, AppStatusStrings.updateFailed, this::onUpdateClick, null
                );
                break;
            case 11:
                setButtons(
                        AppStatusStrings.installUpdate, 0, AppStatusStrings.updateReady, this::onSupportClick, null
                );
                break;
        }
    }

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Open the play store
     */
    public void openPlayStore() {

        final String appPackageName = getPackageName();
        // Tries the store app's market scheme first and falls back to the web listing when no app
        // handles it.
        try {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName))
            );

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
            );
        }
    }

    public void onDialogRetry(DialogInterface dialog, int which) {
        // Replaces whatever was shown with a single retry button and no title.
        setButtons(
                AppStatusStrings.retry, 0, 0,this::onRetryClick, null
        );
        dialog.cancel();
    }

    /**
     * Set the status bar color
     */
    public void applyStatusBarColor() {
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(AppStatusIds.value));
    }

    /**
     * Copy the provided link to the clipboard
     *
     * @param marketDialog dialog indicating that no app can open the link
     * @param which        button click
     */
    public void copyLinkToClipboard(DialogInterface marketDialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the status type name.
        ClipData clipData = ClipData.newPlainText(status.getStatus().name(), status.getLink().toString());
        clipboard.setPrimaryClip(clipData);

        marketDialog.cancel();

        Toast.makeText(getBaseContext(), AppStatusStrings.linkCopied, Toast.LENGTH_SHORT).show();

        setResult(ACTION_NO);
        finish();
    }

    /**
     * Get the application name.
     *
     * @return the app name as a string
     */
    public String getAppName() {
        final ApplicationInfo info = getApplicationInfo();
        // A labelRes of 0 means the label is stored as literal text in nonLocalizedLabel.
        return info.labelRes == 0 ? info.nonLocalizedLabel.toString() : getString(info.labelRes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // handle inapp update result
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // After an accepted optional update, the activity stays open showing progress. A
                // required update finishes with ACTION_NO, and any other status finishes with
                // ACTION_OK.
                if (status.getStatus() == AppStatusType.UPDATE_OPTIONAL) {
                    showState(2);
                } else if (status.getStatus() == AppStatusType.UPDATE_REQUIRED) {
                    finishAsUnsupported();
                } else {
                    finishWithOk();
                }
            } else if (resultCode == RESULT_CANCELED) {
                UpdateDialogType.UPDATE_CANCELLED.createDialog(AppStatusActivity.this, this::onDialogRetry);
            } else {
                UpdateDialogType.UPDATE_FAILED.createDialog(AppStatusActivity.this, this::onDialogRetry);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // handle back button properly
        switch (status.getStatus()) {
            case UPDATE_OPTIONAL:
            case NOT_MAINTAINED_SOON:
            case NOT_SUPPORTED_SOON:
                setResult(ACTION_OK);
                break;
            default:
                setResult(ACTION_NO);
                break;
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = JobViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        hideActionBar();
        applyStatusBarColor();
        // Must run before bindStatus and the status check below, which both read status.
        readStatus();
        bindStatus();

        // snooze optional update now
        if (status.getStatus() == AppStatusType.UPDATE_OPTIONAL) {
            new AppStatusPreferences(this).snoozeOptionalUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the listener registered in onResume.
        InAppUpdateHelper.unregisterListener(getBaseContext(), updateHandle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, so install state changes reach the screen through showState.
        if (updateHandle != null) {
            InAppUpdateHelper.unregisterListener(getBaseContext(), updateHandle);
        }
        updateHandle = InAppUpdateHelper.checkForUpdate(binding.getRoot(), this::showState);
    }

    private void onUpdateClick(View view) {
        requestUpdate();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onRetryClick(View view) {
        requestUpdate();
    }

    private void onOpenLinkClick(View view) {
        openLink();
    }

    private void onUpdateButtonClick(View view) {
        requestUpdate();
    }

    private void onDismissClick(View view) {
        finishWithOk();
    }

    private void onMaintenanceClick(View view) {
        finishAsUnsupported();
    }

    private void onLaterClick(View view) {
        finishWithOk();
    }

    private void onSupportClick(View v) {
        // Installs the update that was already downloaded; this is offered only in state 11.
        InAppUpdateHelper.completeUpdate(getBaseContext());
    }
}
