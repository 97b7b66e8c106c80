package app.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.jobberman.R;

/**
 * Dialog that show full screen
 *
 */
public abstract class FullScreenDialogFragment extends BaseTrackedFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or no window, sizing is skipped and dismiss() is called instead.
        Dialog dialog = getDialog();
        Window window = dialog != null? dialog.getWindow(): null;
        if (window != null) {
            // MATCH_PARENT in both directions stretches the dialog window to the full screen. The
            // plain background replaces the default dialog frame.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.window_background)));
        } else {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(this::onDialogKey);
        return dialog;
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed by returning true and handled by dismiss(). Any other key returns false and
        // keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        } else
            return false;
    }
}
