/*
 * Binds one certification into the base row and sends its two actions to a
 * CertificationsAdapter.CertificationListener. The listener and certification are kept from the
 * last bind, so clicks report the item currently shown.
 */
package app.ui;

import africa.roam.jobs.model.profile.Certification;

import android.view.View;

import app.listings.adapters.CertificationsAdapter;

/**
 * Certificate or award row on the shared item layout. The first action deletes and the second
 * edits.
 */
public class CertificationViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private CertificationsAdapter.CertificationListener listener;
    private Certification certification;

    public CertificationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void setClickListeners() {
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    public void bind(Certification certification, CertificationsAdapter.CertificationListener listener) {
        // reset runs first and undoes a loading state left by an earlier delete on this recycled
        // row.
        reset();
        this.listener = listener;
        this.certification = certification;
        String type = certification.getType();
        titleView.setText(certification.title);
        // A null or empty type sets null, which clears any text from the row's earlier use.
        // Otherwise only the first letter is upper-cased, so "aWARD" gives "Award".
        subtitleView.setText(type != null && !type.isEmpty()
                ? type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase()
                : null);
        detailView.setText(certification.getYearReceived());
    }

    @Override
    public void onClick(View v) {
        if (v == firstActionView) {
            // The progress view replaces both actions before the listener runs and stays until the
            // row is bound again.
            showLoading();
            listener.onDeleteClicked(certification);
        } else if (v == secondActionView) {
            listener.onEditClicked(certification);
        }
    }
}
