/*
 * Adapts a PageListener to EndlessScrollListener: the base class asks getPageNumber each time the
 * end nears, and calls onLoadMore when it decides to fire.
 */
package app.listings.decoration;

import app.pagination.EndlessScrollListener;

/**
 * Endless scrolling for a results list: when the user scrolls near the end, the listener is asked for
 * the next page, once per page number it reports and length of the list.
 */
public class ResultsDecoration extends EndlessScrollListener {

    /**
     * listener is captured, not checked, so a null one throws NullPointerException the first time
     * the list nears its end.
     */
    public ResultsDecoration(PageListener listener) {
        super(new OnEndReachedListener() {
            @Override
            public void onEndReached() {
                listener.onLoadMore();
            }

            @Override
            public int getCurrentPage() {
                return listener.getPageNumber();
            }
        });
    }

    public interface PageListener {
        int getPageNumber();

        void onLoadMore();
    }
}
