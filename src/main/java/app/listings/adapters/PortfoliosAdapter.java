/*
 * Displays a profile's projects and portfolios as a header followed by one edit/delete row per
 * portfolio. getItemViewType gives 1 for position 0 and 2 otherwise, and onCreateViewHolder
 * inflates by that type. onBindViewHolder fills the header's title, hint and empty flag, or binds
 * portfolios.data at position - 1 with the listener. setProfile changes the source list and
 * redraws every row.
 */
package app.listings.adapters;

import africa.roam.jobs.model.profile.Portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.model.ProfileFormViewModel;
import app.ui.HeaderViewHolder;
import app.ui.PortfolioViewHolder;

import com.jobberman.R;

public class PortfoliosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ProfileFormViewModel profile;
    private PortfolioListener listener;

    /**
     * Only rows bound after this call receive the new listener, because it is handed over in
     * onBindViewHolder.
     */
    public void setListener(PortfolioListener listener) {
        this.listener = listener;
    }

    public PortfoliosAdapter(Context context, ProfileFormViewModel profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != 0) {
            PortfolioViewHolder portfolioViewHolder = (PortfolioViewHolder) holder;
            // The header occupies position 0, so position 4, for example, shows the fourth
            // portfolio, at index 3.
            Portfolio portfolio = profile.getProfile().portfolios.data.get(position - 1);
            portfolioViewHolder.bind(portfolio, listener);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The empty flag is true only for zero portfolios, when the header is the only item.
            headerViewHolder.bind(context.getString(R.string.projects_portfolios_title),
                    context.getString(R.string.projects_portfolios_card_hint),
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
            return new PortfolioViewHolder(view);
        }
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero portfolios give 1, the header alone.
        return profile.getProfile().portfolios.data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0)
            return 2;
        return 1;
    }


    /**
     * onAddClicked5 shares its name with ProfileSectionListener.onAddClicked5, so one implementing
     * class covers both with a single method.
     */
    public interface PortfolioListener {
        void onEditClicked(Portfolio portfolio);

        void onAddClicked5();

        void onDeleteClicked(Portfolio portfolio);
    }
}
