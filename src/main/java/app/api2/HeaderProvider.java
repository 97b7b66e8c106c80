/*
 * A single-method interface, so an implementation can be a lambda returning the map.
 */
package app.api2;

import java.util.Map;

/**
 * Supplies the parameters ProfileApiManager attaches to each timing it records.
 */
public interface HeaderProvider {
    Map<String, String> getHeaders();
}
