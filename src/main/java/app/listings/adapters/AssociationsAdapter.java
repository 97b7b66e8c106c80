/*
 * Shows a profile's associations as a RecyclerView list with a header at position 0 and one row
 * per association after it. getItemViewType tags the header 1 and every other row 2.
 * onCreateViewHolder inflates the header or the edit/delete layout by that tag, and
 * onBindViewHolder fills the header text or hands one association and the listener to its row.
 * setProfile swaps the view model and redraws all rows.
 */
package app.listings.adapters;

import africa.roam.jobs.model.profile.Association;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.model.ProfileFormViewModel;
import app.ui.AssociationViewHolder;
import app.ui.HeaderViewHolder;

import com.jobberman.R;

public class AssociationsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ProfileFormViewModel profile;
    private AssociationListener listener;

    /**
     * Rows receive the listener when they are bound, so rows bound before this call were given the
     * previous value.
     */
    public void setListener(AssociationListener listener) {
        this.listener = listener;
    }

    public AssociationsAdapter(Context context, ProfileFormViewModel profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            AssociationViewHolder associationViewHolder = (AssociationViewHolder) holder;
            // Shifted by one for the header: with three associations, positions 1 to 3 read
            // indices 0 to 2.
            Association association = profile.getProfile().associations.data.get(position - 1);
            associationViewHolder.bind(association, listener);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The last argument is true only when the list holds no associations, since a count of
            // 1 is the header alone.
            headerViewHolder.bind(context.getString(R.string.associations),
                    context.getString(R.string.associations_card_hint), getItemCount() == 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_header_view, parent, false);
            return new HeaderViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_edit_delete_layout, parent, false);
            return new AssociationViewHolder(view);
        }
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        super.notifyDataSetChanged();
    }

    // One header row followed by the associations.
    @Override
    public int getItemCount() {
        return profile.getProfile().associations.data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0)
            return 2;
        return 1;
    }


    /**
     * onAddClicked4 has the same name and signature as the one in ProfileSectionListener, so a
     * class implementing both answers both with one method.
     */
    public interface AssociationListener {
        void onAddClicked4();

        void onEditClicked(Association association);

        void onDeleteClicked(Association association);
    }
}
