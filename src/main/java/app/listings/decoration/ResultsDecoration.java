package app.listings.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling for a results list: when the user scrolls near the end, the listener is asked for
 * the next page, once per page number it reports and length of the list.
 */
public class ResultsDecoration extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 5;

    private final PageListener listener;
    private int requestedPage = -1;
    // The list's length then: the first page of a list grows it without changing the page number.
    private int reachedCount = -1;

    public ResultsDecoration(PageListener listener) {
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
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()
                && (requestedPage != listener.getPageNumber() || reachedCount != layoutManager.getItemCount())) {
            requestedPage = listener.getPageNumber();
            reachedCount = layoutManager.getItemCount();
            listener.onLoadMore();
        }
    }

    /**
     * Forgets the pages asked for, for a new search.
     */
    public void reset() {
        requestedPage = -1;
        reachedCount = -1;
    }

    public interface PageListener {
        int getPageNumber();

        void onLoadMore();
    }
}
