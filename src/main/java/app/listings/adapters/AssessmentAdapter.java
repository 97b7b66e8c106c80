/*
 * Lists assessments with their level and related job name, one AssessmentHolder per row. The row
 * count comes from the list given to setAssessments. The text of each row is read from the
 * injected JobsState's assessment jobs at the same position, so that list must hold at least as
 * many entries as there are rows.
 */
package app.listings.adapters;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.AssessmentJobs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.JobsState;
import app.ui.AssessmentHolder;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.listings.ListingItem;

public class AssessmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    JobsState repository;

    private Context context;
    private List<? extends ListingItem> assessments;

    public AssessmentAdapter(Context context) {

        this.context = context;
        ((JobsApplication) context.getApplicationContext()).getComponent().injectAssessmentAdapter(this);
        assessments = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final AssessmentJobs assessmentJobs = repository.getAssessmentJobs().get(position);
        ((AssessmentHolder) holder)
                .bind(assessmentJobs.getAssessmentName(),
                        assessmentJobs.getLevel(), assessmentJobs.getJobName());
    }

    public void setAssessments(List<? extends ListingItem> assessments) {
        this.assessments = assessments;
        // Full refresh, since the whole list reference is replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return assessments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AssessmentHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listing_assessment, parent, false), context);
    }
}
