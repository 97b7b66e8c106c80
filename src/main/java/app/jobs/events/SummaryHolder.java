/*
 * Wraps one summary string in a package-private field that getSummary returns.
 */
package app.jobs.events;

public class SummaryHolder {

    String summary ;

    public SummaryHolder(String summary){

        this.summary = summary ;
    }

    public String getSummary(){

        return summary ;
    }
}
