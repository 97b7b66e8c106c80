/*
 * On a downward scroll or a layout of a LinearLayoutManager list, compares the last visible
 * position with the item count and calls onEndReached when they are within VISIBLE_THRESHOLD. It
 * remembers the page number and item count of the last call. It fires again only after the
 * listener's page or the list length changes, and reset clears that memory.
 */
package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling: when the user scrolls down near the end of the list, the listener is told
 * the end is reached, once for each page number it reports and length of the list.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the end counts as reached.
    private static final int VISIBLE_THRESHOLD = 5;

    private final OnEndReachedListener listener;
    /**
     * Both values are -1 at start and after reset, so the first end reached always fires: the item
     * count is never -1.
     */
    private int reachedPage = -1;
    // The list's length then: the first page of a list grows it without changing the page number.
    private int reachedCount = -1;

    public EndlessScrollListener(OnEndReachedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Scrolling up never asks for more. Scrolling down does, and so does a layout (dy 0) that
        // shows rows near the end, as in a list that is not scrolled itself.
        if (dy < 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Example: with 20 rows and the last visible row at 15, 15 + 5 >= 20 fires and records the
        // page and 20. Further scrolling with the same page and 20 rows stays quiet until a load
        // adds rows or changes the page.
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()
                && (reachedPage != listener.getCurrentPage() || reachedCount != layoutManager.getItemCount())) {
            reachedPage = listener.getCurrentPage();
            reachedCount = layoutManager.getItemCount();
            listener.onEndReached();
        }
    }

    /**
     * Forgets the pages reached, for a new list.
     */
    public void reset() {
        reachedPage = -1;
        reachedCount = -1;
    }

    public interface OnEndReachedListener {
        void onEndReached();

        int getCurrentPage();
    }
}
