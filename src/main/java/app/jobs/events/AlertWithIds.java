/*
 * Pairs a JobAlert with an ArrayList of Integer ids; the constructor stores both references and
 * the getters return them unchanged.
 */
package app.jobs.events;

import africa.roam.jobs.model.JobAlert;

import java.util.ArrayList;

public class AlertWithIds {

    private JobAlert alert ;
    /**
     * The list is stored without copying, so changes made through either reference show up in
     * getIds.
     */
    private ArrayList<Integer> ids;

    public AlertWithIds(JobAlert alert, ArrayList<Integer> ids) {

        this.alert = alert;
        this.ids = ids;
    }

    public JobAlert getAlert() {
        return alert;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
