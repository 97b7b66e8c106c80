/*
 * Groups three strings with an Integer-keyed map of option texts; the constructor assigns all four
 * and each has a plain getter.
 */
package app.jobs.events;

import java.util.HashMap;

public class KeyedOptions {

    private String name, title, code;
    private HashMap<Integer, String> options;

    /**
     * Arguments go in the order name, title, code, while MappedRecord takes name, code, title, so
     * each caller must follow its own class's order.
     */
    public KeyedOptions(String name, String title, String code, HashMap<Integer, String> options) {

        this.name = name;
        this.title = title;
        this.code = code;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public HashMap<Integer, String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }
}
