/*
 * Wraps a Language for a form: setters write its two ids directly, and toLanguage() returns the
 * same edited object. Labels come through the lookups field, set by the component's
 * injectLanguageModel call inside the constructor.
 */
package app.jobs.model;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Language;

import android.content.Context;

import app.api2.AccountSession;

/**
 * Form model for one language of the profile. The "name" is the language and the "country" its
 * level; both are stored as lookup ids and shown through their labels.
 */
public class LanguageModel {

    /**
     * Null until that injection; both label getters throw while it is unset.
     */
    AccountSession lookups;

    private final Language language;

    public LanguageModel(Context context, Language language) {
        ((JobsApplication) context.getApplicationContext()).getComponent().injectLanguageModel(this);
        this.language = language;
    }

    /**
     * The label of the language, "" while none is chosen.
     */
    public String getName() {
        return lookups.getValueOf(language.languageId);
    }

    /**
     * The label of the level, "" while none is chosen.
     */
    public String getCountryName() {
        return lookups.getLabel(language.languageLevelId);
    }

    public String getNameId() {
        return language.languageId;
    }

    public void setNameId(String nameId) {
        language.languageId = nameId;
    }

    public String getCountryId() {
        return language.languageLevelId;
    }

    public void setCountryId(String countryId) {
        language.languageLevelId = countryId;
    }

    public Language toLanguage() {
        // Returns the wrapped object itself, not a copy, so edits made before or after the call
        // are shared.
        return language;
    }
}
