package app.jobs.events;

/**
 * Carries the Google access token of a sign-in; equals and hashCode use object identity.
 */
public class ApplicationDraft {

    private final String token;

    public ApplicationDraft(String token){

        this.token = token;
    }

    public String getToken(){

        return token;
    }
}
