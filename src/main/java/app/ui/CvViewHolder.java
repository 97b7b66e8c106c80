/*
 * Shows the user's uploaded CV in a profile card, with actions to add, view or delete it and a
 * progress overlay while those actions run. The holder gets its AccountSession from the
 * application component when it is built, and bind reads the current CV and completion state from
 * that session. Clicks go to a ProfileSectionCallbacks listener that bind stores, so bind must run
 * before the buttons can act. Add and delete first show the spinner with a message, while viewing
 * just passes on the stored path.
 */
package app.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.CV;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api2.AccountSession;
import app.callbacks.ProfileSectionCallbacks;
import app.helpers.CompletionWeightBinder;
import app.jobs.model.ProfileFormViewModel;

import com.jobberman.R;

import javax.inject.Inject;

public class CvViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final View cvContainerView;
    private final ImageButton editButton;
    private final TextView hintView;
    private final TextView cvTitleView;
    private final TextView cvUploadedView;
    private final Button deleteButton;
    private final View progressBarView;
    private final TextView spinnerMessageView;
    private final View weightLayoutView;
    private final TextView weightValueView;
    /**
     * Filled by the application's injection component in the constructor, or directly through
     * CvViewHolderBinder.
     */
    @Inject
    AccountSession profileStore;
    private ProfileSectionCallbacks listener;
    /**
     * Path of the CV shown by the last bind, passed to the listener when the title or the upload
     * line is tapped.
     */
    private String cvPath;

    public CvViewHolder(View itemView) {
        super(itemView);
        // Injection happens before any view lookup, so profileStore is ready when bind runs. The
        // cast requires the app's Application object to be a JobsApplication.
        JobsApplication application = ((JobsApplication) itemView.getContext().getApplicationContext());
        application.getComponent().injectCvViewHolder(this);
        progressBarView = itemView.findViewById(R.id.pl_cv_layout_progress_bar);
        spinnerMessageView = itemView.findViewById(R.id.pl_cv_message_of_spinner);
        cvContainerView = itemView.findViewById(R.id.pl_cv_layout_cv_container);
        hintView = itemView.findViewById(R.id.pl_cv_layout_hint);
        cvTitleView = itemView.findViewById(R.id.pl_cv_layout_line_cv_title);
        cvUploadedView = itemView.findViewById(R.id.pl_cv_layout_line_cv_uploaded);
        deleteButton = itemView.findViewById(R.id.pl_cv_layout_delete_cv);
        editButton = itemView.findViewById(R.id.pl_cv_layout_edit_button);
        weightLayoutView = itemView.findViewById(R.id.profile_completion_weight_layout);
        weightValueView = itemView.findViewById(R.id.weight_value);
        editButton.setOnClickListener(this);
    }

    /**
     * Called just before the listener, so the overlay is already visible while the add or delete
     * runs. The bar is hidden again only by a later bind that finds the session complete.
     */
    private void showSpinner(final int message) {
        spinnerMessageView.setText(message);
        profileStore.setVisible(false);
        progressBarView.setVisibility(View.VISIBLE);
    }

    public void bind(ProfileSectionCallbacks listener, ProfileFormViewModel formViewModel) {
        this.listener = listener;
        final CV mCV = profileStore.getCv();
        // The container is hidden first and shown again only when a CV exists.
        cvContainerView.setVisibility(View.GONE);
        if (mCV != null) {
            cvPath = mCV.path;
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this);
            // The CV id travels on the delete button's tag and is read back as a string in
            // onClick.
            deleteButton.setTag(mCV.id);
            cvContainerView.setVisibility(View.VISIBLE);
            cvTitleView.setText(mCV.title);
            // The upload timestamp is formatted into the cv_uploaded_timestamp string.
            cvUploadedView.setText(itemView.getContext().getString(R.string.cv_uploaded_timestamp, mCV.timestamp));
            hintView.setText(itemView.getContext().getString(R.string.cv_card_hint_change));
            cvTitleView.setOnClickListener(this);
            cvUploadedView.setOnClickListener(this);
        } else {
            hintView.setText(itemView.getContext().getString(R.string.cv_card_hint_upload));
        }

        // The progress bar is hidden only when the session reports complete; otherwise it keeps
        // its current visibility.
        if (profileStore.isComplete()) {
            progressBarView.setVisibility(View.GONE);
        }

        // The one-argument bind passes null here, which skips the completion weight row.
        if (formViewModel != null) {
            CompletionWeightBinder.bindCompletionWeight(weightLayoutView, weightValueView,
                    formViewModel.getCompletionWeight("__relation_exists.user.resumes"));
        }
    }

    public void bind(ProfileSectionCallbacks listener) {
        bind(listener, null);
    }

    /**
     * Switches the whole row between visible and gone, so a hidden row also takes no space.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            showSpinner(R.string.cv_card_add);
            listener.onAddCvClicked();
        } else if (v == cvTitleView || v == cvUploadedView) {
            listener.onViewCv(cvPath);
        } else if (v == deleteButton) {
            showSpinner(R.string.cv_card_delete);
            // The tag holds the CV id set in bind. String.valueOf turns a missing tag into the
            // text "null" instead of throwing.
            listener.onDeleteCv(String.valueOf(v.getTag()));
        }
    }
}
