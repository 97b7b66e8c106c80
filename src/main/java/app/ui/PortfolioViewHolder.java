/*
 * Shows one portfolio entry, with its title and link, in a list built on BaseItemViewHolder, and
 * hides the detail line. bind resets the row and stores the entry and listener. The first action
 * view deletes the entry after showing loading, and the second edits it, which is the reverse of
 * the experience rows.
 */
package app.ui;

import africa.roam.jobs.model.profile.Portfolio;

import android.view.View;

import app.listings.adapters.PortfoliosAdapter;

public class PortfolioViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private PortfoliosAdapter.PortfolioListener listener;
    private Portfolio portfolio;

    public PortfolioViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void setClickListeners() {
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    public void bind(Portfolio portfolio, PortfoliosAdapter.PortfolioListener listener) {
        reset();
        this.listener = listener;
        this.portfolio = portfolio;
        titleView.setText(portfolio.title);
        subtitleView.setText(this.portfolio.link);
        detailView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == firstActionView) {
            // Loading is shown only before a delete.
            showLoading();
            listener.onDeleteClicked(portfolio);
        } else if (v == secondActionView) {
            listener.onEditClicked(portfolio);
        }
    }
}
