/*
 * Lists a profile's work experiences in a RecyclerView with no header row. Every position is an
 * experience row built from the edit/delete layout, and position n binds experiences.data index n
 * with the current listener. setProfile swaps the view model and redraws.
 */
package app.listings.adapters;

import africa.roam.jobs.model.profile.Experience;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.model.ProfileFormViewModel;
import app.ui.ExperienceViewHolder;

import com.jobberman.R;

public class ExperiencesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ProfileFormViewModel profile;
    private ExperienceListener listener;

    public void setListener(ExperienceListener listener) {
        this.listener = listener;
    }

    public ExperiencesAdapter(ProfileFormViewModel profile) {
        this.profile = profile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExperienceViewHolder experienceViewHolder = (ExperienceViewHolder) holder;
        // There is no header offset, so the position maps straight to the list index.
        Experience experience = profile.getProfile().experiences.data.get(position);
        experienceViewHolder.bind(experience, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_edit_delete_layout, parent, false);
        return new ExperienceViewHolder(view);
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With zero experiences the list is empty and nothing is shown.
        return profile.getProfile().experiences.data.size();
    }

    /**
     * onAddClicked has the same name and signature as ProfileSectionListener's, so a class
     * implementing both interfaces satisfies it with one method.
     */
    public interface ExperienceListener {
        void onEditClicked(Experience experience);

        void onAddClicked();

        void onDeleteClicked(Experience experience);
    }
}
