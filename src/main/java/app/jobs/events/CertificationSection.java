/*
 * Pairs a list of Certification entries with a visibility flag, both assigned once in the
 * constructor and exposed through getters.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Certification;

import java.util.List;

public class CertificationSection {

    private List<Certification> certifications;
    /**
     * This class does not extend ProfileBase and carries its own flag, which no setter can change
     * after construction.
     */
    private boolean visible ;

    public CertificationSection(List<Certification> certifications , boolean visible){

        this.certifications = certifications ;
        this.visible = visible ;
    }

    public List<Certification> getCertifications() {
        return certifications;
    }

    public boolean isVisible() {
        return visible;
    }
}
