/*
 * Wraps one industry string, assigned in the constructor and read through getIndustry.
 */
package app.jobs.events;

public class IndustryHolder {

    private String industry;

    public IndustryHolder(String industry){

        this.industry = industry;
    }

    public String getIndustry(){
        return industry;
    }
}
