/*
 * Shows one language on the shared item layout. The name and the level are read from the injected
 * lookup by id, and the detail line is hidden. The two actions pass the language to the adapter's
 * listener.
 */
package app.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Language;

import android.view.View;

import app.api2.AccountSession;
import app.listings.adapters.LanguagesAdapter;

/**
 * Language row on the shared item layout: the language and its level, both looked up by id. The
 * first action deletes and the second edits.
 */
public class LanguageViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private LanguagesAdapter.LanguageListener listener;
    private Language language;

    /**
     * Package-private so that LanguageViewHolderInjector can assign it.
     */
    AccountSession lookup;

    /**
     * The injection runs in the constructor, so lookup is set before bind first reads it.
     */
    public LanguageViewHolder(View itemView) {
        super(itemView);
        ((JobsApplication) (itemView.getContext().getApplicationContext()))
                .getComponent().injectLanguageViewHolder(this);
    }

    @Override
    void setClickListeners() {
        firstActionView.setOnClickListener(this);
        secondActionView.setOnClickListener(this);
    }

    public void bind(Language language, LanguagesAdapter.LanguageListener listener) {
        reset();
        this.listener = listener;
        // The kept language is the one onClick passes to the listener.
        this.language = language;
        titleView.setText(lookup.getValueOf(language.languageId));
        subtitleView.setText(lookup.getLabel(language.languageLevelId));
        // Language rows have no detail line, so it is hidden again on every bind.
        detailView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == firstActionView) {
            // The first action shows loading, then asks for a delete. The second action edits
            // without showing loading.
            showLoading();
            listener.onDeleteClicked(language);
        } else if (v == secondActionView) {
            listener.onEditClicked(language);
        }
    }
}
