/*
 * Callbacks for a dialog's creation and dismissal, and for building it from a builder.
 */
package app.dialog;

import mode.DialogMode;

public interface DialogListener
{
    void onDialogCreated(DialogMode dialog);
    void onDialogDismissed(DialogMode dialog);
    DialogMode buildDialog(DialogMode.Builder builder);
}
