/*
 * The adapter supplies the context and calls bind for each row. Views are looked up once in the
 * constructor and reused on every rebind.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ExperienceLevel;

import com.jobberman.R;

/**
 * One assessment: its name, the level reached (coloured by level) and the job it was taken for.
 */
public class AssessmentHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final TextView nameView;
    private final TextView levelView;
    private final TextView jobView;

    public AssessmentHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        nameView = itemView.findViewById(R.id.assessment_name);
        levelView = itemView.findViewById(R.id.assessment_level);
        jobView = itemView.findViewById(R.id.assessment_job_name);
    }

    public void bind(String assessmentName, String level, String jobName) {
        nameView.setText(assessmentName);
        levelView.setText(level);
        // The level text is mapped through ExperienceLevel.fromLabel, so the same string drives
        // both what the row says and its colour. The context given to the constructor resolves the
        // colour resource.
        levelView.setTextColor(ContextCompat.getColor(context, ExperienceLevel.fromLabel(level).getColorRes()));
        jobView.setText(jobName);
    }
}
