/*
 * Wraps one role string in a final field set once at construction.
 */
package app.jobs.events;

public class RoleHolder {

    private final String role;

    public RoleHolder(String role){

        this.role = role;
    }

    public String getRole(){

        return role;
    }
}
