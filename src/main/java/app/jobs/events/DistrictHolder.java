/*
 * Wraps one district string, assigned in the constructor and read through getDistrict.
 */
package app.jobs.events;

public class DistrictHolder {

    private String district ;

    public DistrictHolder(String district){

        this.district = district;
    }

    public String getDistrict(){
        return district;
    }
}
