/*
 * Lists a profile's certifications and awards behind a header row in a RecyclerView. Position 0 is
 * view type 1 and gets the header layout and strings. Every later position is type 2, gets the
 * edit/delete layout and is bound to certifications.data at position - 1 with the current
 * listener. setProfile replaces the view model and rebinds every row.
 */
package app.listings.adapters;

import africa.roam.jobs.model.profile.Certification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.model.ProfileFormViewModel;
import app.ui.CertificationViewHolder;
import app.ui.HeaderViewHolder;

import com.jobberman.R;

public class CertificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ProfileFormViewModel profile;
    private CertificationListener listener;

    public void setListener(CertificationListener listener) {
        this.listener = listener;
    }

    public CertificationsAdapter(Context context, ProfileFormViewModel profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            CertificationViewHolder certViewHolder = (CertificationViewHolder) holder;
            // The header takes position 0, so position 2 reads certifications.data index 1.
            Certification certification = profile.getProfile().certifications.data.get(position - 1);
            certViewHolder.bind(certification, listener);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // getItemCount() == 1 is true only with an empty certification list, and it gives the
            // header its empty-state flag.
            headerViewHolder.bind(context.getString(R.string.certs_and_awards),
                    context.getString(R.string.certs_awards_card_hint),
                    getItemCount() == 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_header_view, parent, false);
            return new HeaderViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_edit_delete_layout, parent, false);
            return new CertificationViewHolder(view);
        }
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        // Forces every row to rebind, which also recomputes the header's empty flag from the new
        // list size.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so the header shows even with no certifications; profile, its profile
        // and certifications.data must all be non-null here.
        return profile.getProfile().certifications.data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0)
            return 2;
        return 1;
    }


    public interface CertificationListener {
        void onEditClicked(Certification certification);

        void onAddClicked6();

        void onDeleteClicked(Certification certification);
    }
}
