/*
 * Wraps one email string in a final field set once at construction.
 */
package app.jobs.events;

public class EmailHolder {

    private final String email;

    public EmailHolder(String email){

        this.email = email;
    }

    public String getEmail(){

        return email;
    }
}
