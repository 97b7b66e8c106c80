/*
 * Wraps one section string in a package-private field that getSection returns.
 */
package app.jobs.events;

public class SectionHolder {

    String section ;

    public SectionHolder(String section){

        this.section = section ;
    }

    public String getSection(){

        return section ;
    }
}
