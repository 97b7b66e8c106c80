/*
 * Wraps a single JobAlert with the same shape as AlertHolder, returning the reference the
 * constructor received.
 */
package app.jobs.events;

import africa.roam.jobs.model.JobAlert;

public class JobAlertHolder {

    private JobAlert alert ;

    public JobAlertHolder(JobAlert alert){

        this.alert = alert ;
    }

    public JobAlert getAlert(){

        return alert ;
    }
}
