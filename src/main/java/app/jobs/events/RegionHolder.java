/*
 * Wraps one region string, set in the constructor and returned by getRegion.
 */
package app.jobs.events;

public class RegionHolder {

    private String region ;

    public RegionHolder(String region){

        this.region = region;
    }

    public String getRegion(){
        return region ;
    }
}
