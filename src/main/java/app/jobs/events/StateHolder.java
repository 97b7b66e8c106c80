/*
 * Wraps one state string in a package-private field that getState returns.
 */
package app.jobs.events;

public class StateHolder {

    String state ;

    public StateHolder(String state){

        this.state = state ;
    }

    public String getState(){

        return state ;
    }
}
