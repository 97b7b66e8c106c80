/*
 * Wraps a single JobAlert that the constructor stores and getAlert returns as the same reference.
 */
package app.jobs.events;

import africa.roam.jobs.model.JobAlert;

public class AlertHolder {

    private JobAlert alert ;

    public AlertHolder(JobAlert alert){

        this.alert = alert ;
    }

    public JobAlert getAlert(){

        return alert ;
    }
}
