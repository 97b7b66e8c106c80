/*
 * Wraps one city string in a final field set once at construction.
 */
package app.jobs.events;

public class CityHolder {

    private final String city ;

    public CityHolder(String city){

        this.city = city ;
    }

    public String getCity() {
        return city;
    }
}
