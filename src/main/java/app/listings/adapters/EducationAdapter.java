/*
 * Presents a profile's education entries as a header row followed by one editable row for each
 * entry. The view type is 1 for position 0 and 2 elsewhere. onCreateViewHolder uses it to choose
 * the header or the edit/delete layout, and onBindViewHolder reads educations.data at position - 1
 * for the rows. The listener and view model are read at bind time, so setProfile, which redraws
 * everything, takes effect at once.
 */
package app.listings.adapters;

import africa.roam.jobs.model.profile.Education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.model.ProfileFormViewModel;
import app.ui.EducationViewHolder;
import app.ui.HeaderViewHolder;

import com.jobberman.R;

public class EducationAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ProfileFormViewModel profile;
    private EducationListener listener;

    public void setListener(EducationListener listener) {
        this.listener = listener;
    }

    public EducationAdapter(Context context, ProfileFormViewModel profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            EducationViewHolder eduViewHolder = (EducationViewHolder) holder;
            Education education = profile.getProfile().educations.data.get(position - 1);
            // The listener passed here is whatever setListener stored last, and it is null if
            // setListener was never called.
            eduViewHolder.bind(education, listener);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The empty flag is true only when educations.data is empty; for example, two entries
            // make a count of 3 and pass false.
            headerViewHolder.bind(context.getString(R.string.education),
                    context.getString(R.string.education_card_hint), getItemCount() == 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_header_view, parent, false);
            return new HeaderViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_edit_delete_layout, parent, false);
            return new EducationViewHolder(view);
        }
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return profile.getProfile().educations.data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the values 1 and 2 must stay in step with the check in
        // onCreateViewHolder.
        if (position != 0)
            return 2;
        return 1;
    }


    public interface EducationListener {
        void onAddClicked3();

        void onEditClicked(Education education);

        void onDeleteClicked(Education education);
    }
}
