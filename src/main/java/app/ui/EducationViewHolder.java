/*
 * Shows one education entry on the shared item layout: the institution, the qualification and the
 * date period. It passes its two actions, with the entry, to the adapter's listener.
 */
package app.ui;

import africa.roam.jobs.model.profile.Education;

import android.view.View;

import app.listings.adapters.EducationAdapter;

/**
 * Education row on the shared item layout. The first action deletes and the second edits; as for
 * experience rows, the listener takes a delete through onEditClicked and an edit through
 * onDeleteClicked.
 */
public class EducationViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private EducationAdapter.EducationListener listener;
    private Education education;

    public EducationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void setClickListeners() {
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    public void bind(Education education, EducationAdapter.EducationListener listener) {
        // reset is called before anything else, ahead of the new listener, entry and texts.
        reset();
        this.listener = listener;
        // The entry is kept so that onClick hands the listener the one from the latest bind.
        this.education = education;
        titleView.setText(education.institution);
        subtitleView.setText(education.qualification);
        detailView.setText(education.getDatePeriod(itemView.getContext()));
    }

    @Override
    public void onClick(View v) {
        if (v == firstActionView) {
            // Only the first action shows loading before the listener is called.
            showLoading();
            listener.onEditClicked(education);
        } else if (v == secondActionView) {
            listener.onDeleteClicked(education);
        }
    }
}
