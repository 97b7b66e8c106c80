/*
 * Shows a profile's languages beneath a header row. Position 0 is view type 1 and binds the
 * languages title and hint. Every other position is type 2 and binds languages.data at position -
 * 1 to a LanguageViewHolder with the current listener. setProfile replaces the view model and
 * redraws all rows, and the header's empty flag is recomputed from the count at each bind.
 */
package app.listings.adapters;

import africa.roam.jobs.model.profile.Language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.model.ProfileFormViewModel;
import app.ui.HeaderViewHolder;
import app.ui.LanguageViewHolder;

import com.jobberman.R;

public class LanguagesAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ProfileFormViewModel profile;
    private LanguageListener listener;

    public void setListener(LanguageListener listener) {
        this.listener = listener;
    }

    public LanguagesAdapter(Context context, ProfileFormViewModel profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            // Position 1 reads the first language; the last row, at getItemCount() - 1, reads the
            // last.
            Language language = profile.getProfile().languages.data.get(position - 1);
            languageViewHolder.bind(language, listener);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(context.getString(R.string.languages),
                    context.getString(R.string.lang_skills_card_hint), getItemCount() == 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Reached for type 1, which getItemViewType gives only to position 0.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_header_view, parent, false);
            return new HeaderViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_edit_delete_layout, parent, false);
            return new LanguageViewHolder(view);
        }
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the size of the languages list, for the header; an empty list still yields
        // 1.
        return profile.getProfile().languages.data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0)
            return 2;
        return 1;
    }


    /**
     * onAddClicked2 matches ProfileSectionListener.onAddClicked2, so a class implementing both
     * answers both with one method.
     */
    public interface LanguageListener {
        void onEditClicked(Language language);

        void onAddClicked2();

        void onDeleteClicked(Language language);
    }
}
