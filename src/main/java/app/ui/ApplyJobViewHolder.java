/*
 * Shows the title of the job being applied for, with a button that closes the hosting activity.
 * Everything is set up once in the constructor from the listing passed in. There is no bind step,
 * so the holder shows that same listing for its whole life.
 */
package app.ui;

import africa.roam.jobs.model.Listing;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

public class ApplyJobViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView jobTitleView;
    private final Button returnToJobButton;
    private final LinearLayout parentView;
    private final Activity activity;
    private Listing listing;

    public ApplyJobViewHolder(View itemView, Activity activity, Listing listing) {
        super(itemView);
        this.activity = activity;
        this.listing = listing;
        this.jobTitleView = itemView.findViewById(R.id.apply_job_name);
        this.returnToJobButton = itemView.findViewById(R.id.return_to_job);
        this.parentView = itemView.findViewById(R.id.apply_parent_view);
        // A null listing hides the whole block instead of showing an empty title.
        if (listing == null) {
            parentView.setVisibility(View.GONE);
        } else {
            parentView.setVisibility(View.VISIBLE);
            jobTitleView.setText(listing.getTitle());
        }
        returnToJobButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == returnToJobButton) {
            // Finishing the activity returns the user to the screen beneath it.
            activity.finish();
        }
    }
}
