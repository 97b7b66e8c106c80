/*
 * Bundles a list of Experience entries with a visibility flag; the constructor assigns both and
 * plain getters return them.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Experience;

import java.util.List;

public class ExperienceListing {

    private List<Experience> experiences ;
    /**
     * No setter exists, so the flag keeps the value given at construction.
     */
    private boolean visible ;

    public ExperienceListing(List<Experience> experiences , boolean visible){

        this.experiences = experiences ;
        this.visible = visible ;
    }

    public List<Experience> getExperiences() {
        return experiences;
    }

    public boolean isVisible() {
        return visible;
    }
}
