/*
 * Holds e-mail and first and last name behind getters only; which constructor built the event
 * decides whether they carry values.
 */
package app.jobs.events;

/**
 * Carries the LinkedIn profile that was read; the empty one says it could not be read.
 */
public class LinkedinProfileEvent {

    private String email;
    private String firstName;
    private String lastName;

    /**
     * Leaves every field null, so all three getters return null on this empty event.
     */
    public LinkedinProfileEvent(){

    }

    public LinkedinProfileEvent(String email, String firstName, String lastName){

        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
