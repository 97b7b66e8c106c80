/*
 * Extends ProfileBase with a list of Experience entries that the constructor stores by reference
 * and getExperiences hands back unchanged.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Experience;

import java.util.List;

public class ExperienceSection extends ProfileBase {

    private List<Experience> experiences ;

    public ExperienceSection(List<Experience> experiences){

        this.experiences = experiences ;
    }

    public List<Experience> getExperiences(){

        return experiences ;
    }
}
