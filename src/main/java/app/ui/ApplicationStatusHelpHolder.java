/*
 * Shows a help button in a list row and, when it is tapped while visible, opens a full-screen
 * dialog explaining application statuses. bind makes the button visible and registers the holder
 * as its listener. onClick then serves the help button and both dialog buttons, so the dialog
 * buttons exist only after the first help tap, and either of them dismisses the current dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

public class ApplicationStatusHelpHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView titleView;
    private final TextView bodyView;
    private final Button helpButton;
    /**
     * A new dialog is built on each help tap, and its two buttons are looked up from it and
     * registered as click targets of this holder.
     */
    private Dialog statusDialog;
    private Button gotItButton;
    private ImageButton backButton;

    public ApplicationStatusHelpHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.text_header);
        this.bodyView = itemView.findViewById(R.id.text_body);
        this.helpButton = itemView.findViewById(R.id.btn_help);
    }

    private void showHelpButton() {
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Because of the visibility check, a click that arrives while the help button is hidden
        // opens nothing.
        if (v == helpButton && helpButton.getVisibility() == View.VISIBLE) {
            statusDialog = new Dialog(v.getContext(), R.style.FullScreenDialog);
            statusDialog.setContentView(R.layout.dialog_application_status);
            gotItButton = statusDialog.findViewById(R.id.got_it);
            backButton = statusDialog.findViewById(R.id.button_back);
            gotItButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            statusDialog.show();
        } else if (v == gotItButton || v == backButton) {
            statusDialog.dismiss();
        }
    }

    public void bind() {
        showHelpButton();
    }
}
