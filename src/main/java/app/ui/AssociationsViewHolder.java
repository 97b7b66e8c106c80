/*
 * Renders the associations section of a profile form: a header with a hint, up to three
 * association rows and action buttons, all from one layout binding. bind reads the associations
 * from the view model and hides every row and the close button. It then reveals one row for each
 * of the first three entries and writes the subtitle and completion weight. onClick maps the
 * header button to adding, each row to editing the entry at that row's index, and the close button
 * to returning to the application. These lookups rely on the list that bind read last.
 */
package app.ui;

import africa.roam.jobs.model.profile.Association;
import africa.roam.jobs.model.profile.AssociationList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddEditLayoutBinding;
import app.binding.PlItemAddEditBinding;
import app.helpers.CompletionWeightBinder;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.ProfileSectionsAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.jobberman.R;

public class AssociationsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView hintView;
    private final AddEditLayoutBinding holder;
    private final PlItemAddEditBinding firstAssociationHolder;
    private final PlItemAddEditBinding secondAssociationHolder;
    private final PlItemAddEditBinding thirdAssociationHolder;
    private ProfileSectionsAdapter.ProfileSectionListener listener;
    /**
     * Kept from the last bind so that a click can fetch the tapped entry by index.
     */
    private AssociationList associations;

    public AssociationsViewHolder(AddEditLayoutBinding layoutBinding) {
        super(layoutBinding.getRoot());
        holder = layoutBinding;
        this.hintView = holder.titleText;
        this.firstAssociationHolder = holder.firstRow;
        this.secondAssociationHolder = holder.thirdRow;
        this.thirdAssociationHolder = holder.secondRow;
        holder.backButton.setOnClickListener(this);
    }

    public void bind(ProfileFormViewModel viewModel, ProfileSectionsAdapter.ProfileSectionListener listener) {
        this.listener = listener;
        associations = viewModel.getProfile().associations;
        hintView.setVisibility(View.VISIBLE);
        // All rows start hidden so that a recycled holder never shows rows for associations that
        // are gone.
        holder.firstRow.getRoot().setVisibility(View.GONE);
        holder.thirdRow.getRoot().setVisibility(View.GONE);
        holder.secondRow.getRoot().setVisibility(View.GONE);
        holder.closeButton.setVisibility(View.GONE);
        // backButton acts as the section action. It shows the add icon when associations exist and
        // the edit icon when the list is empty. Either way, a click calls onAddClicked4.
        holder.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_add, null));
        // A null associations object, a null list and an empty list all count as having no
        // associations and take the hint branch.
        if (associations != null && associations.data != null && associations.data.size() > 0) {
            hintView.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.closeButton.setOnClickListener(this);
            // Entries after the third are counted but not drawn, so at most three rows appear.
            int counter = 0;
            for (Association association: associations.data) {
                if (counter == 0) {
                    bindAssociation(firstAssociationHolder, association);
                } else if (counter == 1) {
                    bindAssociation(secondAssociationHolder, association);
                } else if (counter == 2) {
                    bindAssociation(thirdAssociationHolder, association);
                }
                counter++;
            }
        } else {
            // The hint text is set only in the empty case; when associations exist, the hint is
            // hidden instead.
            holder.backButton.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_edit, null));
            hintView.setText(itemView.getContext().getString(R.string.associations_card_hint));
        }
        holder.subtitleText.setText(itemView.getContext().getString(R.string.associations));
        // The completion weight uses the key that tells whether any association exists.
        CompletionWeightBinder.bindCompletionWeightToBinding(holder, viewModel.getCompletionWeight("__relation_exists.associations"));
    }

    /**
     * Makes the row visible and clickable, tags its root with the association id, and puts the
     * association name on the third line and the role in the title.
     */
    private void bindAssociation(final PlItemAddEditBinding associationBinding, final Association association) {
        associationBinding.getRoot().setVisibility(View.VISIBLE);
        associationBinding.getRoot().setTag(association.id);
        associationBinding.getRoot().setOnClickListener(this);
        associationBinding.thirdLineView.setText(association.association);
        associationBinding.titleView.setText(association.role);
    }

    @Override
    public void onClick(View v) {
        if (v == holder.backButton) {
            listener.onAddClicked4();
        } else if (v == firstAssociationHolder.getRoot()) {
            listener.onEditAssociation(associations.data.get(0));
        } else if (v == secondAssociationHolder.getRoot()) {
            listener.onEditAssociation(associations.data.get(1));
        } else if (v == thirdAssociationHolder.getRoot()) {
            listener.onEditAssociation(associations.data.get(2));
        } else if (v == holder.closeButton) {
            listener.onReturnToApply();
        }
    }
}
