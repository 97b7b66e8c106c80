/*
 * Shows one previous search as a tappable title, and tapping sends the title's current text to the
 * search listener given at construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listings.adapters.PreviousSearchesAdapter;

import com.jobberman.R;

public class HistoryViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final PreviousSearchesAdapter.SearchListener callback;

    public HistoryViewHolder(View itemView, PreviousSearchesAdapter.SearchListener callback) {
        super(itemView);
        this.callback = callback;
        titleView = itemView.findViewById(R.id.history_title);
        titleView.setOnClickListener(this::onTitleClicked);
    }

    /**
     * The text is read back from the view rather than from a stored field, so the listener gets
     * whatever bind last set.
     */
    private void onTitleClicked(View v) {
        callback.onSearchSelected(titleView.getText().toString());
    }

    public void bind(String title) {
        titleView.setText(title);
    }
}
