/*
 * Wraps one link string, set in the constructor and returned by getLink.
 */
package app.jobs.events;

public class LinkHolder {

    private String link ;

    public LinkHolder(String link){

        this.link = link ;
    }

    public String getLink(){

        return link ;
    }
}
