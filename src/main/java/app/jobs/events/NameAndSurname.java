/*
 * Stores a first and last name, taken by the constructor in that order, and returns each through
 * its own getter.
 */
package app.jobs.events;

public class NameAndSurname {

    private String firstName;
    private String lastName;

    public NameAndSurname(String firstName, String lastName){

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
