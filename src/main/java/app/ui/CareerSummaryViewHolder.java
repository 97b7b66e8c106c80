/*
 * bind stores the view model and listener and fills the summary text and the completion-weight
 * badge. A click on the edit button then hands that stored view model back to the listener. The
 * click listener is set once in the constructor, so only bind runs for each row.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CompletionWeightBinder;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter.ProfileSectionListener;

import com.jobberman.R;

/**
 * Career summary card in the profile. It shows the summary, or a hint while there is none; the edit
 * button opens the career summary editor.
 */
public class CareerSummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView summaryView;
    private final View editButton;
    private final View weightLayout;
    private final TextView weightValue;
    private ProfileSectionListener listener;
    private ProfileFormViewModel viewModel;

    public CareerSummaryViewHolder(View itemView) {
        super(itemView);
        summaryView = itemView.findViewById(R.id.career_summary_text);
        editButton = itemView.findViewById(R.id.career_summary_edit_button);
        editButton.setOnClickListener(this);
        weightLayout = itemView.findViewById(R.id.profile_completion_weight_layout);
        weightValue = itemView.findViewById(R.id.weight_value);
    }

    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
        String summary = viewModel.getProfileSummary();
        // TextUtils.isEmpty is true for null as well as empty, so both cases show the hint string.
        if (TextUtils.isEmpty(summary)) {
            summaryView.setText(itemView.getContext().getString(R.string.career_summary_card_hint));
        } else {
            summaryView.setText(summary);
        }
        CompletionWeightBinder.bindCompletionWeight(weightLayout, weightValue, viewModel.getCompletionWeight("profile_summary"));
    }

    @Override
    public void onClick(View v) {
        // Passes the view model kept at the last bind; listener and viewModel are both unset until
        // bind has run.
        listener.onProfileChanged(viewModel);
    }
}
