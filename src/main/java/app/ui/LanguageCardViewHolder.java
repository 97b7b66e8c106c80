/*
 * Fills the languages card of a profile form with up to three rows, or with a hint when there are
 * none. The constructor injects lookup, which bindItem uses to turn the language and level ids
 * into text. bind resets the card, binds the first three languages, and keeps the list. onClick
 * uses that list to find the tapped row's language by position.
 */
package app.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Language;
import africa.roam.jobs.model.profile.LanguageList;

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
 * Profile card listing at most three languages, each with its level.
 */
public class LanguageCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AddEditLayoutBinding binding;
    private ProfileSectionListener listener;
    /**
     * The list from the latest bind, read by index in onClick.
     */
    private LanguageList languages;

    private final TextView emptyHint;
    private final PlItemAddEditBinding firstRow;
    private final PlItemAddEditBinding secondRow;
    private final PlItemAddEditBinding thirdRow;

    /**
     * Package-private so that LanguageLookupBinder can assign it.
     */
    AccountSession lookup;

    public LanguageCardViewHolder(AddEditLayoutBinding binding) {
        // The injection runs right after super, because it needs itemView's context. It must
        // finish before bind, since bindItem calls lookup.
        super(binding.getRoot());
        ((JobsApplication) (itemView
                .getContext()
                .getApplicationContext()))
                .getComponent()
                .injectLanguageItemViewHolder(this);
        this.binding = binding;

        emptyHint = binding.titleText;
        firstRow = binding.firstRow;
        // The fields are crossed: secondRow holds the layout's thirdRow and thirdRow holds its
        // secondRow. bind and onClick both go through the fields, so each index keeps its view.
        secondRow = binding.thirdRow;
        thirdRow = binding.secondRow;

        // Only the back button is wired here. Rows and the close button are wired in bind once
        // data exists.
        this.binding.backButton.setOnClickListener(this);
    }

    private void bindItem(PlItemAddEditBinding itemAddEditBinding, Language language) {
        // The name comes from lookup by languageId, and the level label comes from lookup by
        // languageLevelId.
        String name = lookup.getValueOf(language.languageId);

        // bind leaves every row GONE, so each row filled here is shown again, and its clicks go to
        // onClick.
        itemAddEditBinding.getRoot().setVisibility(View.VISIBLE);
        itemAddEditBinding.getRoot().setOnClickListener(this);
        itemAddEditBinding.getRoot().setTag(language.id);

        // Only thirdLineView and titleView are set. firstLineView and secondLineView stay as the
        // layout leaves them.
        itemAddEditBinding.thirdLineView.setText(name);
        itemAddEditBinding.titleView.setText(lookup.getLabel(language.languageLevelId));
    }

    /**
     * Rows are hidden and the hint shown first, so a recycled holder does not keep rows from
     * earlier data.
     */
    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        this.listener = listener;
        // The listener and the list are replaced on every bind.
        this.languages = viewModel.getProfile().languages;

        // All rows initially empty
        emptyHint.setVisibility(View.VISIBLE);
        // Uses the layout's own row names, so all three rows are hidden whatever the crossed
        // fields hold.
        binding.firstRow.getRoot().setVisibility(View.GONE);
        binding.thirdRow.getRoot().setVisibility(View.GONE);
        binding.secondRow.getRoot().setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        // The add icon is the default, and only an empty list switches it to the edit icon.
        binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                R.drawable.ic_add,
                null));

        // A null list, null data and an empty list all show the hint and the edit icon.
        if (languages != null
                && languages.data != null && languages.data.size() > 0) {
            // Remove hint
            emptyHint.setVisibility(View.GONE);
            // Add close button
            binding.closeButton.setVisibility(View.VISIBLE);
            // Attached only when languages exist. While the close button is GONE it cannot be
            // clicked.
            binding.closeButton.setOnClickListener(this);

            // Populate rows
            int index = 0;
            // Languages past index 2 are not shown.
            for (Language language : languages.data) {
                // With four languages, indexes 0, 1 and 2 go to firstRow, secondRow and thirdRow.
                // Index 3 matches no case.
                switch (index) {
                    case 0:
                        bindItem(firstRow, language);
                        break;
                    case 1:
                        bindItem(secondRow, language);
                        break;
                    case 2:
                        bindItem(thirdRow, language);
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
                    .getString(R.string.lang_skills_card_hint));
        }

        binding.subtitleText.setText(itemView.getContext().getString(R.string.language_skills));

        // Applies the completion weight stored under the languages relation key to this card.
        CompletionWeightBinder.bindCompletionWeightToBinding(binding, viewModel.getCompletionWeight("__relation_exists.languages"));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            // Calls onAddClicked2 whichever icon the back button shows.
            listener.onAddClicked2();
        } else if (v == firstRow.getRoot()) {
            listener.onEditLanguage(languages.data.get(0));
        } else if (v == secondRow.getRoot()) {
            listener.onEditLanguage(languages.data.get(1));
        } else if (v == thirdRow.getRoot()) {
            listener.onEditLanguage(languages.data.get(2));
        } else if (v == binding.closeButton) {
            // The close button, present only after a non-empty bind, calls onEditCareerSummary.
            listener.onEditCareerSummary();
        }
    }
}
