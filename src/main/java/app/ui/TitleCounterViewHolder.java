/*
 * Shows a section title with a numeric count next to it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

public class TitleCounterViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView counterView;

    public TitleCounterViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.listing_title);
        counterView = view.findViewById(R.id.listing_counter);
    }

    /**
     * The count is turned into text first, because passing an int to setText would be read as a
     * string resource id.
     */
    public void bind(String title, int counter) {
        titleView.setText(title);
        counterView.setText(String.valueOf(counter));
    }
}
