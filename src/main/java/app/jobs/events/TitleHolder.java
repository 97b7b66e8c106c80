/*
 * Wraps one title string, set in the constructor and returned by getTitle.
 */
package app.jobs.events;

public class TitleHolder {

    private String title ;

    public TitleHolder(String title){

        this.title = title ;
    }

    public String getTitle(){

        return title ;
    }
}
