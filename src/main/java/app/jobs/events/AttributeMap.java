/*
 * Holds a String-to-String HashMap given at construction; getAttributes returns that same map, so
 * edits through it change this holder's contents.
 */
package app.jobs.events;

import java.util.HashMap;

public class AttributeMap {

    private HashMap<String, String> attributes;

    public AttributeMap(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }
}
