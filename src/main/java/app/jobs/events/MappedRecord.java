/*
 * Holds name, code and title strings plus an Integer-keyed map of option texts, each taken from
 * the constructor and returned by its getter.
 */
package app.jobs.events;

import java.util.HashMap;

public class MappedRecord {

    private String label, name, code, title;
    private HashMap<Integer, String> options;

    /**
     * The parameters run name, code, title, unlike the name, title, code order that KeyedOptions
     * uses, so same-typed string arguments must be passed in this class's order.
     */
    public MappedRecord(String name, String code, String title, HashMap<Integer, String> options) {

        this.name = name;
        this.code = code;
        this.title = title;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public HashMap<Integer, String> getOptions() {
        return options;
    }

    public String getCode() {
        return code;
    }
}
