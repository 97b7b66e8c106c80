/*
 * Wraps one url string, assigned in the constructor and read through getUrl.
 */
package app.jobs.events;

public class UrlHolder {

    private String url ;

    public UrlHolder(String url){

        this.url = url ;
    }

    public String getUrl(){

        return url ;
    }
}
