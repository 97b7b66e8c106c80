package app.ui;

import africa.roam.jobs.model.profile.Association;

import android.view.View;

import app.listings.adapters.AssociationsAdapter.AssociationListener;

/**
 * One association row showing the name and role, with edit and delete actions.
 */
public class AssociationViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private AssociationListener callback;
    private Association association;

    @Override
    void initListeners() {
        deleteButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
    }

    public void bind(Association association, AssociationListener callback) {
        // State is reset first because the holder is recycled between associations.
        resetState();
        this.callback = callback;
        this.association = association;
        titleText.setText(association.association);
        roleText.setText(association.role);
        actionsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            // Actions are hidden before the delete callback runs.
            hideActions();
            callback.onDeleteClicked(association);
        } else if (v == editButton) {
            callback.onEditClicked(association);
        }
    }

    public AssociationViewHolder(View itemView) {
        super(itemView);
    }
}
