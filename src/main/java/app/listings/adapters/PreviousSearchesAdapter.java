/*
 * Lists past search keyword strings in a RecyclerView. Each row is a HistoryViewHolder built with
 * the listing_previous_search layout and the SearchListener given at construction. setSearches
 * replaces the list and redraws; until it is called the list is null and the count is 0.
 */
package app.listings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.HistoryViewHolder;

import com.jobberman.R;

import java.util.List;

public class PreviousSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> searches;
    private final SearchListener listener;

    public PreviousSearchesAdapter(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return searches == null ? 0 : searches.size();
    }

    public void setSearches(List<String> searches) {
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        this.searches = searches;
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        viewHolder.bind(searches.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.listing_previous_search, parent, false);
        // The listener goes in at creation, so every row shares the one from the constructor.
        return new HistoryViewHolder(itemView, listener);
    }

    public interface SearchListener {
        void onSearchSelected(String keywords);
    }
}
