/*
 * Wraps one location string in a package-private field that getLocation returns and other classes
 * in app.jobs.events can also read.
 */
package app.jobs.events;

public class LocationHolder {

    String location ;

    public LocationHolder(String location){

        this.location = location;
    }

    public String getLocation(){

        return location ;
    }
}
