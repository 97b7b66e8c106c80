/*
 * Subclasses fill the package-private views in their own bind methods and call reset first. The
 * constructor finds every view and then asks the subclass to wire its clicks.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

/**
 * One row of a profile section list (profile_edit_delete_layout): up to four lines of text and two
 * actions, the first deleting and the second editing. While a request for the row runs, a
 * progress view takes the place of the actions.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    TextView locationView;
    View firstActionView;
    View secondActionView;
    /**
     * Private, so subclasses change it only through reset and showLoading.
     */
    private final View progressView;

    BaseItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.profile_item_title);
        subtitleView = itemView.findViewById(R.id.profile_item_subtitle);
        detailView = itemView.findViewById(R.id.profile_item_detail);
        locationView = itemView.findViewById(R.id.profile_item_location);
        firstActionView = itemView.findViewById(R.id.profile_item_delete);
        secondActionView = itemView.findViewById(R.id.profile_item_edit);
        progressView = itemView.findViewById(R.id.profile_item_progress);
        // setClickListeners runs inside the base constructor, before any subclass field
        // initializer or constructor body, so implementations may use only the views assigned
        // above.
        setClickListeners();
    }

    abstract void setClickListeners();

    /**
     * Puts a recycled row back in its first state: actions shown, no progress, no location line.
     */
    void reset() {
        progressView.setVisibility(View.GONE);
        firstActionView.setVisibility(View.VISIBLE);
        secondActionView.setVisibility(View.VISIBLE);
        detailView.setVisibility(View.VISIBLE);
        locationView.setVisibility(View.GONE);
    }

    /**
     * The row stays in this state until reset, so a subclass's bind must call reset to bring the
     * actions back.
     */
    void showLoading() {
        firstActionView.setVisibility(View.GONE);
        secondActionView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }
}
