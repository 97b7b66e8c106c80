/*
 * Pairs a list of Language entries with a visibility flag; both are set once in the constructor
 * and read back through getters.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Language;

import java.util.List;

public class LanguageSection {

    private List<Language> languages ;
    /**
     * The class has no setter, so the flag keeps its constructor value.
     */
    private boolean visible ;

    public LanguageSection(List<Language> languages , boolean visible){

        this.languages = languages ;
        this.visible = visible ;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public boolean isVisible() {
        return visible;
    }
}
