/*
 * Lets a fragment hide its host's search bar without knowing the activity.
 */
package host;

/**
 * Implemented by an activity with a search bar that a fragment can hide.
 */
public interface SearchHost {

    void hideSearch();
}
