/*
 * Wraps one department string, stored by the constructor and returned unchanged by getDepartment.
 */
package app.jobs.events;

public class DepartmentHolder {

    private String department;

    public DepartmentHolder(String department){

        this.department = department;
    }

    public String getDepartment(){
        return department;
    }
}
