/*
 * Shows one job alert with its title and expiry date. Tapping the row opens the alert's detail
 * screen by id, and the delete button passes the alert to the listener instead. The alert comes
 * from the latest bind.
 */
package app.ui;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.ui.ShowAlertDetailActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listings.adapters.JobAlertAdapter;

import com.jobberman.R;

/**
 * One job alert: its title and expiry date. Tapping the row opens the alert's jobs; the delete
 * button hands the alert to the listener, which asks before deleting it.
 */
public class JobAlertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * context builds the detail intent and activity starts it. Both are given by the creator of
     * the holder.
     */
    private final Context context;
    private final FragmentActivity activity;
    private final JobAlertAdapter.OnJobAlertClickListener listener;
    private final TextView titleView;
    private final TextView expiryView;
    private final View deleteButton;
    private JobAlert alert;

    public JobAlertHolder(View itemView, Context context, FragmentActivity activity,
                          JobAlertAdapter.OnJobAlertClickListener listener) {
        super(itemView);
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        titleView = itemView.findViewById(R.id.job_alert_title);
        expiryView = itemView.findViewById(R.id.job_alert_expiry);
        deleteButton = itemView.findViewById(R.id.job_alert_delete);
        // The row and the delete button share this one listener, and onClick tells them apart by
        // view.
        itemView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void bind(JobAlert alert) {
        // Replaced on every bind, so a recycled holder acts on its current alert.
        this.alert = alert;
        titleView.setText(alert.getTitle());
        expiryView.setText(alert.getFormattedExpiryDate());
    }

    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            listener.onJobAlertClicked(alert);
        } else {
            // Any click other than the delete button comes from the row itself and opens the
            // detail screen for this alert's id.
            activity.startActivity(ShowAlertDetailActivity.createIntent(context, alert.getId()));
        }
    }
}
