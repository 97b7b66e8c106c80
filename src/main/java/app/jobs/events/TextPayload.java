/*
 * Carries a text string and an optional AuthProvider; text is final, and payload is assigned only
 * by the two-argument constructor.
 */
package app.jobs.events;

import app.helpers.AuthProvider;

public class TextPayload {

    private final String text ;
    private AuthProvider payload;

    /**
     * When this constructor is used, payload keeps its default null and getPayload returns null.
     */
    public TextPayload(String text){

        this.text = text ;
    }

    public TextPayload(String text, AuthProvider payload){

        // Chaining to the one-argument constructor keeps the final text field assigned in a single
        // place.
        this(text);
        this.payload = payload;
    }

    public String getText(){

        return text ;
    }

    public AuthProvider getPayload() {
        return payload;
    }
}
