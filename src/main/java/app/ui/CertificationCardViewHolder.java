/*
 * Fills one profile card from the certification list in the profile view model. bind resets the
 * card, then either shows up to three rows through bindItem or shows the empty hint and an edit
 * icon. The list it read is kept, so onClick can map a tapped row back to its certification. One
 * OnClickListener serves the back button, the close button and the three rows, and tells them
 * apart by view identity.
 */
package app.ui;

import africa.roam.jobs.model.profile.Certification;
import africa.roam.jobs.model.profile.CertificationList;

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
 * Profile card listing at most three certifications. It has an add/edit button, and tapping a row
 * opens that item for editing.
 */
public class CertificationCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The whole card layout; the three row fields below point into it.
     */
    private final AddEditLayoutBinding binding;
    private ProfileSectionListener listener;
    /**
     * The list read at the last bind; onClick indexes into its data.
     */
    private CertificationList certifications;

    /**
     * The binding's titleText, used here as the empty-state hint.
     */
    private final TextView emptyHint;
    private final PlItemAddEditBinding firstRow;
    private final PlItemAddEditBinding thirdRow;
    private final PlItemAddEditBinding secondRow;

    public CertificationCardViewHolder(AddEditLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        emptyHint = binding.titleText;
        firstRow = binding.firstRow;
        // The fields are crossed: secondRow holds the layout's thirdRow and thirdRow holds its
        // secondRow. Both bind and onClick go through the fields, so item 1 and item 2 each stay
        // paired with the same view.
        thirdRow = binding.secondRow;
        secondRow = binding.thirdRow;

        // The back button's listener is set once here. The close button's listener is set in bind,
        // and only when the card has items.
        this.binding.backButton.setOnClickListener(this);
    }

    /**
     * Makes the row visible and clickable, then fills it: titleView gets the formatted type,
     * thirdLineView the title and firstLineView the year received.
     */
    private void bindItem(PlItemAddEditBinding itemAddEditBinding,
                          Certification certification) {
        String type = certification.getType();
        // Capitalises only the first letter, so "AWARD" becomes "Award". A null or empty type
        // passes through unchanged.
        type = type != null && !type.isEmpty()
                ? type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase()
                : type;

        itemAddEditBinding.getRoot().setVisibility(View.VISIBLE);
        itemAddEditBinding.getRoot().setOnClickListener(this);
        // The id goes into the tag, but onClick chooses the item by row, not by tag.
        itemAddEditBinding.getRoot().setTag(certification.id);

        itemAddEditBinding.firstLineView.setVisibility(View.VISIBLE);
        itemAddEditBinding.thirdLineView.setText(certification.title);
        itemAddEditBinding.titleView.setText(type);
        itemAddEditBinding.firstLineView.setText(certification.getYearReceived());
    }

    /**
     * Every row is hidden and the hint shown before anything is bound. The holder is recycled, so
     * a row left visible from earlier data would keep its old content.
     */
    public void bind(ProfileFormViewModel viewModel, ProfileSectionListener listener) {
        this.listener = listener;
        this.certifications = viewModel.getProfile().certifications;

        // All rows initially empty
        emptyHint.setVisibility(View.VISIBLE);
        // These use the binding's own names. All three rows are hidden, so the crossed fields make
        // no difference here.
        binding.firstRow.getRoot().setVisibility(View.GONE);
        binding.thirdRow.getRoot().setVisibility(View.GONE);
        binding.secondRow.getRoot().setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        // The add icon is the default; the empty branch below swaps it for ic_edit.
        binding.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(),
                R.drawable.ic_add,
                null));

        // A null list, null data and an empty list all take the hint branch.
        if (certifications != null
                && certifications.data != null && certifications.data.size() > 0) {
            // Remove hint
            emptyHint.setVisibility(View.GONE);
            // Add close button
            binding.closeButton.setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier listener, so repeating it on every bind does
            // not add a second one.
            binding.closeButton.setOnClickListener(this);

            // Populate rows
            int index = 0;
            // Only indexes 0 to 2 get a row; a fourth item or later is counted and skipped.
            for (Certification certification : certifications.data) {
                // Example: with two certifications, indexes 0 and 1 fill firstRow and secondRow,
                // and thirdRow stays hidden from the reset above. With five, items 3 and 4 are
                // skipped.
                switch (index) {
                    case 0:
                        bindItem(firstRow, certification);
                        break;
                    case 1:
                        bindItem(secondRow, certification);
                        break;
                    case 2:
                        bindItem(thirdRow, certification);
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
                    .getString(R.string.certs_awards_card_hint));
        }

        binding.subtitleText.setText(itemView.getContext().getString(R.string.certs_and_awards));

        // The completion weight is looked up under this relation key.
        CompletionWeightBinder.bindCompletionWeightToBinding(binding, viewModel.getCompletionWeight("__relation_exists.certifications"));
    }

    @Override
    public void onClick(View v) {
        // Rows read data.get(0..2) from the list kept at the last bind. A row is visible and
        // clickable only when that index was bound.
        if (v == binding.backButton) {
            // Reached with or without items. The icon is ic_add when items exist and ic_edit when
            // the list is empty, but both call onAddClicked6.
            listener.onAddClicked6();
        } else if (v == firstRow.getRoot()) {
            listener.onEditCertification(certifications.data.get(0));
        } else if (v == secondRow.getRoot()) {
            listener.onEditCertification(certifications.data.get(1));
        } else if (v == thirdRow.getRoot()) {
            listener.onEditCertification(certifications.data.get(2));
        } else if (v == binding.closeButton) {
            listener.onAddLanguage();
        }
    }
}
