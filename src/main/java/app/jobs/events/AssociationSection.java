/*
 * Extends ProfileBase with a list of Association entries that the constructor stores by reference
 * and getAssociations returns unchanged.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Association;

import java.util.List;

public class AssociationSection extends ProfileBase {

    private List<Association> associations ;

    public AssociationSection(List<Association> associations){

        this.associations = associations ;
    }

    public List<Association> getAssociations() {
        return associations;
    }
}
