/*
 * Base for adapters backed by one replaceable list of Item subtypes: setItems swaps the list
 * reference and refreshes everything, and getItems returns that same list.
 */
package app.listings.adapters;

import androidx.recyclerview.widget.RecyclerView;

import search.Item;

import java.util.List;

public abstract class ItemListAdapter<T extends Item>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }
}
