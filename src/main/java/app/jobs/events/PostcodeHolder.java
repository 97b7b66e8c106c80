/*
 * Wraps one postcode string, assigned in the constructor and read through getPostcode.
 */
package app.jobs.events;

public class PostcodeHolder {

    private String postcode;

    public PostcodeHolder(String postcode){

        this.postcode = postcode;
    }

    public String getPostcode(){
        return postcode;
    }
}
