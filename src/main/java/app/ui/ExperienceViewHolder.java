/*
 * Shows one work experience entry in a list, using the shared title, subtitle, detail, location
 * and action views of BaseItemViewHolder. bind resets the row, stores the entry and listener, then
 * fills the views. The first action view starts an edit of the entry after showing a loading
 * state, and the second deletes it.
 */
package app.ui;

import africa.roam.jobs.model.profile.Experience;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import app.listings.adapters.ExperiencesAdapter;

import com.jobberman.R;

public class ExperienceViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private ExperiencesAdapter.ExperienceListener listener;
    private Experience experience;

    public ExperienceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void setClickListeners() {
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    public void bind(final Experience experience, ExperiencesAdapter.ExperienceListener listener) {
        reset();
        this.listener = listener;
        this.experience = experience;

        String titleCompany = String.format("%s %s %s", experience.title,
                itemView.getContext().getString(R.string.apply_at), experience.employer);

        String location = String.format("%s | %s | %s", experience.locationOther,
                experience.getDatePeriod(itemView.getContext()),
                experience.getYearsAtJob(itemView.getContext()));

        titleView.setText(titleCompany);
        subtitleView.setText(location);
        detailView.setText(experience.description);
        titleView.setText(experience.title);
        subtitleView.setText(experience.employer);
        // The detail line is the date period, five spaces, then the years at the job, with a
        // bullet image drawn over the middle space.
        String period = experience.getDatePeriod(itemView.getContext());
        String newText = period + "     " +  experience.getYearsAtJob(itemView.getContext());
        SpannableString str = new SpannableString(newText);
        ImageSpan imageSpan = new ImageSpan(itemView.getContext(), R.drawable.bullet_point_4dp_grey500, ImageSpan.ALIGN_CENTER);
        // The span covers index period.length()+2, the third of the five spaces, so the bullet
        // sits centred between the two parts. Example: a 10-character period puts the bullet at
        // index 12.
        str.setSpan(imageSpan, period.length() + 2, period.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailView.setText(str);
        locationView.setVisibility(View.VISIBLE);
        locationView.setText(experience.locationOther);
    }

    @Override
    public void onClick(View v) {
        if (v == firstActionView) {
            // showLoading runs before the listener call only for edits; a delete leaves the row as
            // it is.
            showLoading();
            listener.onEditClicked(experience);
        } else if (v == secondActionView) {
            listener.onDeleteClicked(experience);
        }
    }
}
