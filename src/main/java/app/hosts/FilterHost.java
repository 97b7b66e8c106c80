/*
 * FindActivity implements syncFilters by invalidating its options menu and nothing more.
 */
package app.hosts;

/**
 * Implemented by an activity that shows the saved search filters; a fragment asks it to bring
 * them up to date.
 */
public interface FilterHost {

    void syncFilters();
}
