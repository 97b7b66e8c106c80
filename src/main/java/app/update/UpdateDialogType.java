/*
 * Maps three update outcomes to a title and a message, and builds a matching Material alert
 * dialog.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public enum UpdateDialogType {
    UPDATE_CANCELLED(AppStatusResources.updateCancelledTitle, AppStatusResources.updateCancelledMessage),
    UPDATE_FAILED(AppStatusResources.updateFailedTitle, AppStatusResources.updateFailedMessage),
    UPDATE_NOT_AVAILABLE(AppStatusResources.updateNotAvailableTitle, AppStatusResources.updateNotAvailableMessage);

    private int titleRes, messageRes;

    UpdateDialogType(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Shows the dialog immediately and returns it. Because it cannot be cancelled, the user leaves
     * it through the single positive button, which runs the given listener.
     */
    public AlertDialog createDialog(Activity activity, DialogInterface.OnClickListener listener) {
        return new MaterialAlertDialogBuilder(activity)
                .setTitle(this.titleRes)
                .setMessage(this.messageRes)
                .setPositiveButton(AppStatusResources.dialogButton, listener)
                .setCancelable(false)
                .show();
    }

}
