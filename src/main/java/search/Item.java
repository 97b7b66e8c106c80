/*
 * Lets a list screen filter entries by getSearchText without knowing their type.
 */
package search;

/**
 * An entry that a list screen can filter by the text the user types.
 */
public interface Item {
    String getSearchText();
}
