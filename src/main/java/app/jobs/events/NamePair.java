/*
 * Holds a first name and a last name, set together by the constructor in that order and read
 * separately.
 */
package app.jobs.events;

public class NamePair {

    private String firstName;
    private String lastName;

    public NamePair(String firstName, String lastName){

        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }
}
