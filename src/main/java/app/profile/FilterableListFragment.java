/*
 * Keeps a full list of searchable items and, as the user types, shows only the items whose search
 * text contains the typed text, ignoring case. When the text is cleared, the full list goes back
 * into the adapter. Subclasses supply the adapter and call setItems with the full list.
 */
package app.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.listings.adapters.ItemListAdapter;

import search.Item;

public abstract class FilterableListFragment<T extends Item> extends TrackedFragment implements
        TextWatcher {

    /**
     * The full, unfiltered list; filtering builds new lists and never changes this one.
     */
    List<T> items;

    public abstract ItemListAdapter<T> createAdapter();

    public abstract ItemListAdapter<T> getAdapter();

    public List<T> getItems() {
        return items;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
        // Nothing happens while items is null or empty, whatever the text.
        if (!TextUtils.isEmpty(text) && items != null && !items.isEmpty()) {
            List<T> r = new ArrayList<>();
            for(T item : items) {
                // Case-insensitive substring match: typing "dev" keeps an item whose search text
                // is "Android Developer".
                if (item.getSearchText().toLowerCase().contains(text.toString().toLowerCase()))
                    r.add(item);
            }
            // If no adapter exists yet, the filtered result is dropped.
            if (getAdapter()!=null) getAdapter().setItems(r);
        } else if (items != null && !items.isEmpty()) {
            // Unlike the filtering branch, clearing the text creates the adapter first when none
            // exists, so the full list is always shown.
            if(getAdapter()==null) createAdapter();
            getAdapter().setItems(items);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
