/*
 * Fills the profile header card from the form view model: a rounded avatar, the full name, the
 * same headline in two text views, and an edit button that asks the listener to edit the physical
 * CV. The completeness percentage drives three views together: the summary hint, the progress bar
 * and its text label. Views are looked up once in the constructor and reused on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter.ProfileSectionListener;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jobberman.R;

public class ProfileHeaderViewHolder extends RecyclerView.ViewHolder {
    private LinearProgressIndicator progressBar;
    private ImageView picture;
    private TextView fullName;
    private TextView headline1;
    private TextView headline2;
    private TextView summary;
    private TextView progressValue;
    private ImageButton editButton;

    public ProfileHeaderViewHolder(View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.profile_picture_layout_pic);
        fullName = itemView.findViewById(R.id.profile_picture_layout_full_name);
        headline1 = itemView.findViewById(R.id.profile_picture_layout_headline_1);
        headline2 = itemView.findViewById(R.id.profile_picture_layout_headline_2);
        editButton = itemView.findViewById(R.id.edit_button);
        summary = itemView.findViewById(R.id.profile_progress_percentage_layout_summary);
        progressBar = itemView.findViewById(R.id.progress_bar);
        progressValue = itemView.findViewById(R.id.profile_progress_percentage_layout_progress_bar_value);
    }

    public void bind(ProfileFormViewModel viewModel,  ProfileSectionListener listener) {
        ImageLoader.loadRoundedImage(picture.getContext(),
                picture,
                viewModel.getAvatarUrl(),
                null);

        fullName.setText(viewModel.getFullName());
        headline1.setText(viewModel.getHeadline());
        headline2.setText(viewModel.getHeadline());

        // A new click listener is set on each bind, so a recycled holder reports to the listener
        // from its latest bind.
        editButton.setOnClickListener(v -> onEditClicked(listener, v));

        // Any value below 100 shows the prompt to complete the profile, and 100 or more shows the
        // completed hint. For 75, the bar is set to 75 and the label reads 75%.
        if (viewModel.getCompletenessPercentage() < 100) {
            summary.setText(itemView.getContext().getString(R.string.complete_your_profile_hint));
        } else {
            summary.setText(itemView.getContext().getString(R.string.profile_complete_hint));
        }

        progressBar.setProgress(viewModel.getCompletenessPercentage());
        progressValue.setText(String.format("%s%%", viewModel.getCompletenessPercentage()));
    }

    private static void onEditClicked(ProfileSectionListener listener, View v) {
        listener.onEditPhysicalCv();
    }
}
