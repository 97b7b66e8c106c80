/*
 * Bundles a list of Education entries with a visibility flag; both values come from the
 * constructor and are read back through getters.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Education;

import java.util.List;

public class EducationListing {

    private List<Education> educations;
    /**
     * The class has no setter, so this flag keeps its constructor value.
     */
    private boolean visible;

    public EducationListing(List<Education> educations , boolean visible){

        this.educations = educations ;
        this.visible = visible;
    }

    public List<Education> getEducations() {
        return educations;
    }

    public boolean isVisible() {
        return visible;
    }
}
