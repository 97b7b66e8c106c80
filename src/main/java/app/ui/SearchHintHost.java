/*
 * A single callback through which a fragment passes a search hint id to its host.
 */
package app.ui;

/**
 * Implemented by an activity whose search field shows a hint that a fragment sets.
 */
public interface SearchHintHost {

    void setSearchHint(int hintId);
}
