/*
 * Bundles a list of Association entries with a visibility flag; both are fixed at construction and
 * read back through plain getters.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Association;

import java.util.List;

public class AssociationListing {

    private List<Association> associations ;
    /**
     * Only the constructor assigns this flag, since the class has no setter.
     */
    private boolean visible ;

    public AssociationListing(List<Association> associations , boolean visible){

        this.associations = associations ;
        this.visible = visible ;
    }

    public List<Association> getAssociations() {
        return associations;
    }

    public boolean isVisible() {
        return visible;
    }
}
