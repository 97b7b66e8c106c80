/*
 * Serializing it also writes the listing field, so Listing must itself be serializable for the
 * extra to be written.
 */
package model;

import africa.roam.jobs.model.Listing;

import java.io.Serializable;

/**
 * An application in progress for one listing, handed to the profile screen as the "EDIT_PROFILE" extra
 * so the profile can be completed before applying.
 */
public class JobApplication implements Serializable {

    private final Listing listing;

    public JobApplication(Listing listing) {
        this.listing = listing;
    }

    public Listing getListing() {
        return listing;
    }
}
