/*
 * Shows job alerts under a title row that counts them. Position 0 is view type 1 and gets a
 * TitleCounterViewHolder. Every later position is type 2 and binds the alert at position - 1 in a
 * JobAlertHolder, which also receives the context, the activity and the click listener.
 */
package app.listings.adapters;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.JobAlert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.ui.JobAlertHolder;
import app.ui.TitleCounterViewHolder;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JobAlertAdapter extends ItemListAdapter<JobAlert> {

    @Inject
    JobsState repository;
    @Inject
    AccountSession tracker;
    private final Context context;
    /**
     * The FragmentActivity handed unchanged to every JobAlertHolder.
     */
    private final androidx.fragment.app.FragmentActivity fragmentManager;
    private final OnJobAlertClickListener listener;

    public interface OnJobAlertClickListener {
        void onJobAlertClicked(JobAlert jobAlert);
    }

    public JobAlertAdapter(Context context, androidx.fragment.app.FragmentActivity fragmentManager,
                           OnJobAlertClickListener listener) {

        this.context = context;
        this.fragmentManager = fragmentManager;
        //inject dependencies
        JobsApplication application = (JobsApplication) context
                .getApplicationContext();
        application.getComponent().injectJobAlertAdapter(this);
        this.listener = listener;
        // Starts empty, so before data arrives only the title row shows, with a count of 0.
        setItems(new ArrayList<>());
    }

    @Override
    public int getItemCount() {

        // A null list still leaves the title row, so the count is never below 1: 4 alerts give 5
        // rows.
        if (getItems() != null) {
            return getItems().size() + 1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();

        switch (viewType) {
            case 1:
                ((TitleCounterViewHolder) holder).bind(
                context.getString(R.string.job_alerts_with_colon),
                        items != null ? items.size() : 0);
                break;
            case 2:
            default:
                ((JobAlertHolder) holder).bind(getItems().get(position - 1));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                return new TitleCounterViewHolder(

                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.listing_header, parent, false));
            // Any type other than 1 gets an alert holder, matching the default branch of
            // onBindViewHolder.
            default:
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.jobalert_view, parent, false);
                return new JobAlertHolder(view, context, fragmentManager, listener);
        }
    }

    public void setJobAlerts(List<JobAlert> jobAlerts) {
        setItems(jobAlerts);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions rather than identifying an alert.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // check if it's the first view, return type 1
        if (position == 0) {
            return 1;
        }

        // otherwise return type 2
        return 2;
    }
}
