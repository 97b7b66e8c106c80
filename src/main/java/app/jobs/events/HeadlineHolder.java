/*
 * Wraps one headline string, set by the constructor and returned by getHeadline.
 */
package app.jobs.events;

public class HeadlineHolder {

    private String headline ;

    public HeadlineHolder(String headline){

        this.headline = headline ;
    }

    public String getHeadline(){

        return headline ;
    }
}
