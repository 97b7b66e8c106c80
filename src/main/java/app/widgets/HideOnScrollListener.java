/*
 * Turns a RecyclerView's vertical scroll deltas into hide and show calls on a Callback, and
 * records the last call sent in hidden.
 */
package app.widgets;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the callback to hide its view while the list scrolls down and to show it again when the
 * list scrolls up.
 */
public class HideOnScrollListener extends RecyclerView.OnScrollListener {

    private final Callback callback;
    private boolean hidden;

    public HideOnScrollListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Positive dy means scrolling down. A dy of 0 changes nothing, and a scroll of 5 then 10
        // gives a single onHide.
        if (dy > 0 && !hidden) {
            hidden = true;
            callback.onHide();
        } else if (dy < 0 && hidden) {
            hidden = false;
            callback.onShow();
        }
    }

    public interface Callback {
        void onShow();

        void onHide();
    }
}
