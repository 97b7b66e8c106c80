/*
 * Holds e-mail, password and domain, fixed in the constructor with no setters; TaskDispatcher
 * passes all three unchanged, in this order, to a LoginTask.
 */
package app.jobs.events;

/**
 * Asks for a log-in with e-mail and password in the given country domain.
 */
public class EmailLoginRequestEvent {

    private String email;
    private String password;
    private String domain;

    public EmailLoginRequestEvent(String email, String password, String domain){

        this.email = email;
        this.password = password;
        this.domain = domain;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }
}
