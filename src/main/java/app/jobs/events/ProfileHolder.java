/*
 * Wraps one Profile object, stored by reference in the constructor and returned unchanged by
 * getProfile.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Profile;

public class ProfileHolder {

    private Profile profile ;

    public ProfileHolder(Profile profile){

        this.profile = profile ;
    }

    public Profile getProfile(){

        return profile ;
    }
}
