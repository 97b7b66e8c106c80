/*
 * Holds the header row of a profile section list. bind sets the title and the hint text, and shows
 * the hint only while the section is empty.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

/**
 * First row of a profile section list: the section title, and a hint while the section is empty.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView hintView;

    public HeaderViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.profile_list_header_title);
        hintView = view.findViewById(R.id.profile_list_header_hint);
    }

    public void bind(String title, String hint, boolean empty) {
        titleView.setText(title);
        hintView.setText(hint);
        // The hint text is set on every bind, and empty alone decides whether it is visible.
        hintView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
