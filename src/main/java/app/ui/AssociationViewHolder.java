/*
 * Shows one association as a row with its name as title and its role as subtitle, with the detail
 * view hidden. Taps on two action views go to the listener: the first starts a loading state and
 * requests deletion, and the second requests editing.
 */
package app.ui;

import africa.roam.jobs.model.profile.Association;

import android.view.View;

import app.listings.adapters.AssociationsAdapter.AssociationListener;

public class AssociationViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private AssociationListener callback;
    private Association association;

    @Override
    void setClickListeners() {
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    public void bind(Association association, AssociationListener callback) {
        reset();
        this.callback = callback;
        this.association = association;
        titleView.setText(association.association);
        subtitleView.setText(association.role);
        detailView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == firstActionView) {
            showLoading();
            callback.onDeleteClicked(association);
        } else if (v == secondActionView) {
            callback.onEditClicked(association);
        }
    }

    public AssociationViewHolder(View itemView) {
        super(itemView);
    }
}
