/*
 * Fills the experience card of a profile form. It shows up to three rows, each with the employer,
 * the period with its duration, the title and the location, or a hint when there are none. This
 * card needs no lookup, so the constructor only wires the binding. bind resets the card, binds the
 * first three experiences through bindItem, and stores the list. onClick indexes that list by row
 * position to pick the experience to edit.
 */
package app.ui;

import africa.roam.jobs.model.profile.Experience;
import africa.roam.jobs.model.profile.ExperienceList;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddEditLayoutBinding;
import app.binding.PlItemAddEditBinding;
import app.helpers.CompletionWeightBinder;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter.ProfileSectionListener;

import androidx.core.content.res.ResourcesCompat;

import com.jobberman.R;

/**
 * Profile card listing at most three work experiences, each with employer, period, duration and
 * location.
 */
public class ExperienceCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AddEditLayoutBinding binding;
    private ProfileSectionListener listener;
    /**
     * Kept from the latest bind. The row clicks in onClick read positions 0 to 2 from it.
     */
    private ExperienceList experiences;

    /**
     * The layout's titleText is reused as the empty-state hint.
     */
    private final TextView emptyHint;

    private final PlItemAddEditBinding firstRow;
    private final PlItemAddEditBinding secondRow;
    private final PlItemAddEditBinding thirdRow;

    public ExperienceCardViewHolder(AddEditLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        emptyHint = binding.titleText;
        firstRow = binding.firstRow;
        // The fields are crossed: secondRow holds the layout's thirdRow and thirdRow holds its
        // secondRow. bind and onClick both go through the fields, so each index keeps its view.
        secondRow = binding.thirdRow;
        thirdRow = binding.secondRow;

        // Only the back button is wired now. Row and close-button listeners come later, from bind.
        this.binding.backButton.setOnClickListener(this);
    }

    private void bindItem(PlItemAddEditBinding itemAddEditBinding, Experience experience) {
        String datePeriod =
                experience.getDatePeriod(itemView.getContext());

        // There are five spaces between the period and the duration, and the bullet ImageSpan
        // replaces the third one. For a datePeriod of length 11, the span covers index 13, leaving
        // two spaces on each side.
        String periodText = String.format("%s     %s", datePeriod,
                experience.getYearsAtJob(itemView.getContext()));
        // The bullet offsets rely on datePeriod being the leading part of periodText.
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

        // All bound rows route clicks to onClick, which matches the view against the row fields.
        // The id tag is not read there.
        itemAddEditBinding.getRoot().setOnClickListener(this);
        itemAddEditBinding.getRoot().setTag(experience.id);

        // bind leaves every row GONE, so each row filled here must be shown again.
        itemAddEditBinding.getRoot().setVisibility(View.VISIBLE);
        itemAddEditBinding.firstLineView.setVisibility(View.VISIBLE);
        // secondLineView is shown only in this card, and it holds locationOther.
        itemAddEditBinding.secondLineView.setVisibility(View.VISIBLE);
        // thirdLineView gets the job title and titleView gets the employer.
        itemAddEditBinding.thirdLineView.setText(experience.title);
        itemAddEditBinding.titleView.setText(experience.employer);
        itemAddEditBinding.firstLineView.setText(str);
        itemAddEditBinding.secondLineView.setText(experience.locationOther);
    }

    /**
     * Rows are hidden and the hint shown first, so a recycled holder does not keep rows from
     * earlier data.
     */
    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        // Both fields are replaced on each bind, so clicks reach the current listener and the
        // current list.
        this.listener = listener;
        this.experiences = viewModel.getProfile().experiences;

        // All rows initially empty
        emptyHint.setVisibility(View.VISIBLE);
        // Hidden by the layout's names, so all three rows go away no matter how the fields are
        // crossed.
        binding.firstRow.getRoot().setVisibility(View.GONE);
        binding.thirdRow.getRoot().setVisibility(View.GONE);
        binding.secondRow.getRoot().setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        // The add icon is the default, and the empty branch swaps it for the edit icon.
        binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                R.drawable.ic_add,
                null));

        // A null list, null data and an empty list all show the hint and the edit icon.
        if (experiences != null
                && experiences.data != null && experiences.data.size() > 0) {
            // Remove hint
            emptyHint.setVisibility(View.GONE);
            // Add close button
            binding.closeButton.setVisibility(View.VISIBLE);
            // Wired only for a non-empty list. A GONE close button receives no clicks.
            binding.closeButton.setOnClickListener(this);

            // Populate rows
            int index = 0;
            // Experiences past index 2 are skipped.
            for (Experience experience : experiences.data) {
                // For five experiences, indexes 0, 1 and 2 fill firstRow, secondRow and thirdRow.
                // Indexes 3 and 4 hit no case and only advance the counter.
                switch (index) {
                    case 0:
                        bindItem(firstRow, experience);
                        break;
                    case 1:
                        bindItem(secondRow, experience);
                        break;
                    case 2:
                        bindItem(thirdRow, experience);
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
                    .getString(R.string.experience_card_hint));
        }

        binding.subtitleText.setText(itemView.getContext().getString(R.string.experience));

        // Applies the completion weight stored under the experiences relation key to this card.
        CompletionWeightBinder.bindCompletionWeightToBinding(binding, viewModel.getCompletionWeight("__relation_exists.experiences"));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            // Calls onAddClicked whichever icon the back button is showing.
            listener.onAddClicked();
        } else if (v == firstRow.getRoot()) {
            listener.onEditExperience(experiences.data.get(0));
        } else if (v == secondRow.getRoot()) {
            listener.onEditExperience(experiences.data.get(1));
        } else if (v == thirdRow.getRoot()) {
            listener.onEditExperience(experiences.data.get(2));
        } else if (v == binding.closeButton) {
            // The close button exists only after a non-empty bind, and it calls onEditBio.
            listener.onEditBio();
        }
    }
}
