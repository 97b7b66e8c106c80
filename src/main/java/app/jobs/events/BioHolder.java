/*
 * Wraps one bio string, set in the constructor and returned by getBio.
 */
package app.jobs.events;

public class BioHolder {

    private String bio ;

    public BioHolder(String bio){

        this.bio = bio;
    }

    public String getBio(){

        return bio ;
    }
}
