/*
 * A dialog fragment whose dialog is an AppCompatDialog built with the fragment's theme.
 * onCreateDialog makes that dialog, and setupDialog then applies the fragment style to it.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment
{
    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        // Only AppCompatDialog gets custom style handling. Any other Dialog keeps the DialogFragment
        // default.
        if (dialog instanceof AppCompatDialog)
        {
            AppCompatDialog alert = (AppCompatDialog) dialog;
            // STYLE_NORMAL matches no case, so the dialog is left as created.
            switch (style)
            {
                // STYLE_NO_INPUT sets both window flags and then falls into the title removal, so
                // a no-input dialog also loses its title.
                case STYLE_NO_INPUT:
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    alert.supportRequestWindowFeature(1); // disable title
                    break;
            }
        }
        else
        {
            super.setupDialog(dialog, style);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new AppCompatDialog(getContext(), getTheme());
    }
}
