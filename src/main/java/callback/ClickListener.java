/*
 * Adapts View.OnClickListener to a ClickCallback that serves several views. Each listener carries
 * the fixed sourceId it was made with, and every click forwards that id together with the clicked
 * view.
 */
package callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: it hands every click to the binding, together with the
 * id of the view the listener was made for.
 */
public final class ClickListener implements View.OnClickListener {

    private final ClickCallback callback;
    private final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.internalCallbackOnClick(sourceId, view);
    }

    public interface ClickCallback {
        void internalCallbackOnClick(int sourceId, View view);
    }
}
