/*
 * Extends ProfileBase with a list of Language entries, kept by reference and returned by
 * getLanguages.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Language;

import java.util.List;

public class LanguageList2 extends ProfileBase {

    private List<Language> languages ;

    public LanguageList2(List<Language> languages){
        this.languages = languages ;
    }

    public List<Language> getLanguages() {
        return languages;
    }
}
