package app.listings.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling for a results list: when the user scrolls near the end, the listener is asked for
 * the next page, once per page number it reports.
 */
public class ResultsDecoration extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 5;

    private final PageListener listener;
    private int requestedPage = -1;

    public ResultsDecoration(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only scrolling down towards the end asks for more.
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()
                && requestedPage != listener.getPageNumber()) {
            requestedPage = listener.getPageNumber();
            listener.onLoadMore();
        }
    }

    /**
     * Forgets the pages asked for, for a new search.
     */
    public void reset() {
        requestedPage = -1;
    }

    public interface PageListener {
        int getPageNumber();

        void onLoadMore();
    }
}
