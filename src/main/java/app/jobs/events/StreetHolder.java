/*
 * Wraps one street string, set by the constructor and returned by getStreet.
 */
package app.jobs.events;

public class StreetHolder {

    private String street;

    public StreetHolder(String street){

        this.street = street;
    }

    public String getStreet(){

        return street;
    }
}
