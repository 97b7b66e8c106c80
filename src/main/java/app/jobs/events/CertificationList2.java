/*
 * Extends ProfileBase with a list of Certification entries; the constructor keeps the caller's
 * list reference and getCertifications returns that same list.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Certification;

import java.util.List;

public class CertificationList2 extends ProfileBase {

    private List<Certification> certifications ;

    public CertificationList2(List<Certification> certifications){

        this.certifications = certifications ;
    }

    public List<Certification> getCertifications(){
        return certifications ;
    }
}
