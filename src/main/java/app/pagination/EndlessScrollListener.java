package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling: when the user scrolls down near the end of the list, the listener is told
 * the end is reached, once for each page number it reports.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the end counts as reached.
    private static final int VISIBLE_THRESHOLD = 5;

    private final OnEndReachedListener listener;
    private int reachedPage = -1;

    public EndlessScrollListener(OnEndReachedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()
                && reachedPage != listener.getCurrentPage()) {
            reachedPage = listener.getCurrentPage();
            listener.onEndReached();
        }
    }

    /**
     * Forgets the pages reached, for a new list.
     */
    public void reset() {
        reachedPage = -1;
    }

    public interface OnEndReachedListener {
        void onEndReached();

        int getCurrentPage();
    }
}
