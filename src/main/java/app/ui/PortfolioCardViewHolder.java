/*
 * Fills the projects and portfolios card of a profile form with up to three rows, each showing an
 * entry's link and title, or with a hint when there are none. This card needs no lookup. bind
 * resets the card, binds the first three entries, and stores the list. onClick indexes that list
 * by row position to pick the portfolio to edit.
 */
package app.ui;

import africa.roam.jobs.model.profile.Portfolio;
import africa.roam.jobs.model.profile.PortfolioList;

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
 * Profile card listing at most three portfolio entries, each showing its title and link.
 */
public class PortfolioCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AddEditLayoutBinding binding;
    private ProfileSectionListener listener;
    /**
     * Kept from the latest bind so that row clicks can look up entries 0 to 2.
     */
    private PortfolioList portfolios;

    private final TextView emptyHint;
    private final PlItemAddEditBinding firstRow;
    private final PlItemAddEditBinding secondRow;
    private final PlItemAddEditBinding thirdRow;

    public PortfolioCardViewHolder(AddEditLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        emptyHint = binding.titleText;
        firstRow = binding.firstRow;
        // The fields are crossed: secondRow holds the layout's thirdRow and thirdRow holds its
        // secondRow. bind and onClick both go through the fields, so each index keeps its view.
        secondRow = binding.thirdRow;
        thirdRow = binding.secondRow;

        // Only the back button is wired here. The rows and the close button are wired by bind.
        this.binding.backButton.setOnClickListener(this);
    }

    private void bindItem(PlItemAddEditBinding itemAddEditBinding, Portfolio portfolio) {

        // Rows start GONE after bind, so each filled row is shown again, sends its clicks to
        // onClick and carries its id as a tag.
        itemAddEditBinding.getRoot().setVisibility(View.VISIBLE);
        itemAddEditBinding.getRoot().setOnClickListener(this);
        itemAddEditBinding.getRoot().setTag(portfolio.id);

        // thirdLineView gets the entry title and titleView gets its link.
        itemAddEditBinding.thirdLineView.setText(portfolio.title);
        itemAddEditBinding.titleView.setText(portfolio.link);
    }

    /**
     * Rows are hidden and the hint shown first, so a recycled holder does not keep rows from
     * earlier data.
     */
    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        this.listener = listener;
        // The listener and the list are replaced on every bind.
        this.portfolios = viewModel.getProfile().portfolios;

        // All rows initially empty
        emptyHint.setVisibility(View.VISIBLE);
        // Hidden through the layout's names, so all three rows go away regardless of the crossed
        // fields.
        binding.firstRow.getRoot().setVisibility(View.GONE);
        binding.thirdRow.getRoot().setVisibility(View.GONE);
        binding.secondRow.getRoot().setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        // The add icon is the default, and the empty branch switches it to the edit icon.
        binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                R.drawable.ic_add,
                null));

        // A null list, null data and an empty list all show the hint and the edit icon.
        if (portfolios != null
                && portfolios.data != null && portfolios.data.size() > 0) {
            // Remove hint
            emptyHint.setVisibility(View.GONE);
            // Add close button
            binding.closeButton.setVisibility(View.VISIBLE);
            // Wired only for a non-empty list, and a GONE close button receives no clicks.
            binding.closeButton.setOnClickListener(this);

            // Populate rows
            int index = 0;
            // Entries past index 2 are skipped.
            for (Portfolio portfolio : portfolios.data) {
                // For four entries, indexes 0, 1 and 2 fill firstRow, secondRow and thirdRow.
                // Index 3 hits no case and only advances the counter.
                switch (index) {
                    case 0:
                        bindItem(firstRow, portfolio);
                        break;
                    case 1:
                        bindItem(secondRow, portfolio);
                        break;
                    case 2:
                        bindItem(thirdRow, portfolio);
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
                    .getString(R.string.projects_portfolios_card_hint));
        }

        binding.subtitleText.setText(itemView.getContext().getString(R.string.projects_portfolios_title));

        // Applies the completion weight stored under the portfolios relation key to this card.
        CompletionWeightBinder.bindCompletionWeightToBinding(binding, viewModel.getCompletionWeight("__relation_exists.portfolios"));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            // Calls onAddClicked5 whichever icon the back button shows.
            listener.onAddClicked5();
        } else if (v == firstRow.getRoot()) {
            // Row clicks index into the list kept at the last bind. Only rows bound from that list
            // are visible.
            listener.onEditPortfolio(portfolios.data.get(0));
        } else if (v == secondRow.getRoot()) {
            listener.onEditPortfolio(portfolios.data.get(1));
        } else if (v == thirdRow.getRoot()) {
            listener.onEditPortfolio(portfolios.data.get(2));
        } else if (v == binding.closeButton) {
            // The close button appears only after a non-empty bind, and it calls
            // onEditJobPreferences.
            listener.onEditJobPreferences();
        }
    }
}
