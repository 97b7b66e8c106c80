/*
 * Fills the education card of a profile form: up to three tappable rows, an empty-state hint, the
 * back and close buttons and a completion weight. The constructor injects lookup through the
 * application component, and bindItem needs it to turn each qualificationLevelId into a level
 * label. bind resets every row, binds entries 0 to 2 through bindItem, and keeps the list and the
 * listener. onClick then maps a tapped row back to its entry by its position in that kept list.
 */
package app.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Education;
import africa.roam.jobs.model.profile.EducationList;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api2.AccountSession;
import app.binding.AddEditLayoutBinding;
import app.binding.PlItemAddEditBinding;
import app.helpers.CompletionWeightBinder;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter.ProfileSectionListener;

import androidx.core.content.res.ResourcesCompat;

import com.jobberman.R;

/**
 * Profile card listing at most three education entries, each with a level, a period and a
 * duration.
 */
public class EducationCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AddEditLayoutBinding binding;
    private ProfileSectionListener listener;
    /**
     * The list from the latest bind. onClick indexes into it, so it must stay the list the visible
     * rows were bound from.
     */
    private EducationList educations;

    /**
     * The layout's titleText serves as the empty-state hint.
     */
    private final TextView emptyHint;

    private final PlItemAddEditBinding firstRow;
    private final PlItemAddEditBinding secondRow;
    private final PlItemAddEditBinding thirdRow;

    /**
     * Package-private so that EducationLookupBinder can assign it.
     */
    AccountSession lookup;

    public EducationCardViewHolder(AddEditLayoutBinding binding) {
        // super sets itemView, and the injection that follows reads its application context. So
        // the injection must come after this call and before any bind, since bind needs lookup.
        super(binding.getRoot());
        ((JobsApplication) (itemView.getContext().getApplicationContext()))
                .getComponent().injectEducationView(this);

        this.binding = binding;

        emptyHint = binding.titleText;
        firstRow = binding.firstRow;
        // The fields are crossed: secondRow holds the layout's thirdRow and thirdRow holds its
        // secondRow. bind and onClick both go through the fields, so each index keeps its view.
        secondRow = binding.thirdRow;
        thirdRow = binding.secondRow;

        // Only the back button is wired here. Rows and the close button get this listener during
        // bind, once there is data for them.
        this.binding.backButton.setOnClickListener(this);
    }

    private void bindItem(PlItemAddEditBinding itemAddEditBinding, Education education) {

        // Turns qualificationLevelId into a label through the session's certification map.
        String educationLevel = lookup.getCertificationMap()
                .get(education.qualificationLevelId);

        // Builds "<level>: <qualification>". A null level is formatted as the text "null".
        String title
                = String.format("%s: %s", educationLevel, education.qualification);

        String datePeriod =
                education.getDatePeriod(itemView.getContext());

        // There are five spaces between the two parts, and the bullet ImageSpan replaces the third
        // one. For a datePeriod of length 11, the span covers index 13, leaving two spaces on each
        // side.
        String periodText = String.format("%s     %s", datePeriod,
                education.getYearsAtEducation(itemView.getContext()));
        // The span offsets work because the format always puts datePeriod at the very start of
        // periodText.
        final SpannableString str = new SpannableString(periodText);
        // Image Span
        str.setSpan(
                new ImageSpan(itemView.getContext(),
                        R.drawable.bullet_point_4dp_grey500,
                        ImageSpan.ALIGN_CENTER),
                datePeriod.length() + 2,
                datePeriod.length() + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Every bound row sends its clicks to onClick, which tells rows apart by comparing the
        // view with the row fields. onClick does not read the id tag set next.
        itemAddEditBinding.getRoot().setOnClickListener(this);
        itemAddEditBinding.getRoot().setTag(education.id);

        // bind hides all rows first, so each row used here must be made visible again.
        itemAddEditBinding.getRoot().setVisibility(View.VISIBLE);
        itemAddEditBinding.firstLineView.setVisibility(View.VISIBLE);
        // thirdLineView gets the entry title, titleView the level line, and firstLineView the
        // period with its bullet.
        itemAddEditBinding.thirdLineView.setText(education.title);
        itemAddEditBinding.titleView.setText(title);
        itemAddEditBinding.firstLineView.setText(str);
    }

    /**
     * Rows are hidden and the hint shown before binding. This prevents a recycled holder from
     * showing rows from earlier data.
     */
    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        this.listener = listener;
        this.educations = viewModel.getProfile().educations;

        // All rows initially empty
        emptyHint.setVisibility(View.VISIBLE);
        // These use the layout's own row names, so all three rows are hidden whatever the crossed
        // fields hold.
        binding.firstRow.getRoot().setVisibility(View.GONE);
        binding.thirdRow.getRoot().setVisibility(View.GONE);
        binding.secondRow.getRoot().setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        // The add icon is the default, and only the empty branch replaces it.
        binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                R.drawable.ic_add,
                null));

        // A null list, null data and an empty list all show the hint and the edit icon.
        if (educations != null
                && educations.data != null && educations.data.size() > 0) {
            // Remove hint
            emptyHint.setVisibility(View.GONE);
            // Add close button
            binding.closeButton.setVisibility(View.VISIBLE);
            // This listener is attached only when entries exist. While the close button is GONE it
            // gets no taps.
            binding.closeButton.setOnClickListener(this);

            // Populate rows
            int index = 0;
            // Entries past index 2 are skipped.
            for (Education education : educations.data) {
                // With four entries, index 0 binds firstRow, 1 binds secondRow and 2 binds
                // thirdRow. Index 3 matches no case, so for that entry only the counter moves.
                switch (index) {
                    case 0:
                        bindItem(firstRow, education);
                        break;
                    case 1:
                        bindItem(secondRow, education);
                        break;
                    case 2:
                        bindItem(thirdRow, education);
                        break;
                }
                index++;
            }
        } else {
            // Set edit drawable
            binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                    R.drawable.ic_edit,
                    null));

            // Set hint
            emptyHint.setText(itemView.getContext()
                    .getString(R.string.education_card_hint));
        }

        binding.subtitleText.setText(itemView.getContext().getString(R.string.education));

        // Fetches the completion weight for the educations relation by its key string and applies
        // it to the card.
        CompletionWeightBinder.bindCompletionWeightToBinding(binding, viewModel.getCompletionWeight("__relation_exists.educations"));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            // Calls onAddClicked3 whether the button shows the add icon or the edit icon.
            listener.onAddClicked3();
        } else if (v == firstRow.getRoot()) {
            // Indexes are valid only because a row is visible only when that position was bound.
            listener.onEditEducation(educations.data.get(0));
        } else if (v == secondRow.getRoot()) {
            listener.onEditEducation(educations.data.get(1));
        } else if (v == thirdRow.getRoot()) {
            listener.onEditEducation(educations.data.get(2));
        } else if (v == binding.closeButton) {
            // The close button is wired only after a non-empty bind, and it calls onEditContact.
            listener.onEditContact();
        }
    }
}
