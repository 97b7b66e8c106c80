/*
 * Shows enquiries below two fixed rows: a help header at position 0 and a title with the enquiry
 * count at position 1. getItemViewType maps positions to view types 1, 2 and 3, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder shifts the position by two to reach the list
 * held by ItemListAdapter. Phone and email actions from an enquiry row go to the
 * OnEnquiryActionListener given at construction.
 */
package app.listings.adapters;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Enquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;

import app.api2.JobsState;
import app.api2.RemoteConfig;
import app.ui.ApplicationStatusHelpHolder;
import app.ui.ApplicationViewHolder;
import app.ui.TitleCounterViewHolder;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EnquiryAdapter extends ItemListAdapter<Enquiry> {

    @Inject
    RemoteConfig settings;
    @Inject
    JobsState repository;
    @Inject
    Analytics analytics;

    private final Context context;
    private final EnquiryAdapter.OnEnquiryActionListener listener;

    public interface OnEnquiryActionListener {
        void onPhoneClicked(String phoneNumber);

        void onEmailClicked(String email);
    }

    public EnquiryAdapter(Context context,
                          EnquiryAdapter.OnEnquiryActionListener listener) {

        this.context = context;
        //inject dependencies
        JobsApplication application = (JobsApplication) context
                .getApplicationContext();
        // Fills the @Inject fields through the application component, so the context must belong
        // to a JobsApplication.
        application.getComponent().injectEnquiryAdapter(this);
        this.listener = listener;
        // Starts with an empty list, because getItemCount calls size() without a null check.
        setItems(new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                ((ApplicationStatusHelpHolder) holder).bind();
                break;
            case 2:
                ((TitleCounterViewHolder) holder).bind(
                        context.getString(R.string.applications_found_with_colon),
                        items != null ? items.size() : 0);
                break;
            case 3:
            default:
                ((ApplicationViewHolder) holder).bind(getItems().get(position - 2), listener);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.job_enquiries_header, parent, false);
                viewHolder = new ApplicationStatusHelpHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listing_header, parent, false);
                viewHolder = new TitleCounterViewHolder(view);
                break;
            case 3:
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.application_view, parent, false);
                viewHolder = new ApplicationViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per enquiry: 5 enquiries give 7 rows, and an empty list still
        // shows both headers.
        return getItems().size() + 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row rather than the enquiry shown in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // help header first, then the title, then the enquiries
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        }
        return 3;
    }
}
