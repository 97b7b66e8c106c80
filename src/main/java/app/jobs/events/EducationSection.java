/*
 * Extends ProfileBase with a list of Education entries, stored as the caller's reference and
 * returned unchanged by getEducations.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Education;

import java.util.List;

public class EducationSection extends ProfileBase {

    private List<Education> educations ;

    public EducationSection(List<Education> educations){

        this.educations = educations ;
    }

    public List<Education> getEducations() {
        return educations;
    }
}
