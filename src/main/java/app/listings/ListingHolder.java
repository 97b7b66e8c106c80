/*
 * Abstract RecyclerView row holder: subclasses keep their views from itemView and implement bind,
 * which accepts any ListingItem subtype.
 */
package app.listings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the listing adapters, which hand each row its item through bind.
 */
public abstract class ListingHolder extends RecyclerView.ViewHolder {

    public ListingHolder(View itemView) {
        super(itemView);
    }

    public abstract <T extends ListingItem> void bind(T item);
}
