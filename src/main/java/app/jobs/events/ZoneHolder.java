/*
 * Wraps one zone string in a package-private field that getZone returns.
 */
package app.jobs.events;

public class ZoneHolder {

    String zone ;

    public ZoneHolder(String zone){

        this.zone = zone ;
    }

    public String getZone(){

        return zone ;
    }
}
