/*
 * Wraps one country string in a final field that the constructor sets once.
 */
package app.jobs.events;

public class CountryHolder {

    private final String country;

    public CountryHolder(String country){

        this.country = country ;
    }

    public String getCountry(){

        return country ;
    }
}
