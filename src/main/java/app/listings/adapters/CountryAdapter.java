/*
 * Shows countries as selectable cards, each with a flag and a country name derived from its
 * domain, and gives the selected card an accent-colored stroke. The constructor turns the selected
 * domain into a row index. A click on another row moves that index, informs the
 * OnCountrySelectedListener and rebinds every row, so the old card loses its stroke and the new
 * one gains it.
 */
package app.listings.adapters;

import africa.roam.jobs.model.Country;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CountryFlags;
import app.helpers.CountryUtils;

import com.google.android.material.card.MaterialCardView;
import com.jobberman.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * The caller's list itself, not a copy.
     */
    private final List<Country> countries;
    private final OnCountrySelectedListener listener;
    /**
     * Row that carries the accent stroke; -1 means none, which leaves every card transparent.
     */
    private int selectedIndex = -1;

    public CountryAdapter(OnCountrySelectedListener listener, List<Country> countries, String selectedDomain) {
        this.listener = listener;
        this.countries = countries;
        // Domains are compared ignoring case, and the loop does not stop at a match, so if two
        // countries share a domain the later one is selected. A null or unmatched selectedDomain
        // leaves the index at -1.
        for (int i = 0; i < countries.size(); i++) {
            final Country country = countries.get(i);
            final String currentDomain = country.getDomain();
            if (currentDomain.equalsIgnoreCase(selectedDomain)) {
                this.selectedIndex = i;
            }
        }
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_domain, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * View holder for {@link CountryAdapter}.
     */
    class CountryViewHolder extends RecyclerView.ViewHolder {

        private final MaterialCardView card;
        private final ImageView flag;
        private final TextView text;

        public CountryViewHolder(View itemView) {

            super(itemView);
            // view lookup
            card = itemView.findViewById(R.id.domain_card_view);
            flag = itemView.findViewById(R.id.domain_flag);
            text = itemView.findViewById(R.id.domain_text);
        }

        void bind(int position) {

            // obtain country from list
            final Country country = countries.get(position);
            final String domain = country.getDomain();
            final Context context = flag.getContext();
            final Drawable image = CountryFlags.getFlag(context, domain);
            flag.setImageDrawable(image);

            // bind text
            text.setText(CountryUtils.getCountryNameByDomain(domain));

            // Both branches set the stroke, because holders are reused and would otherwise keep
            // the color of a previous row.
            if (selectedIndex == position) {

                // set card stroke to accent color
                int strokeColor = context.getResources().getColor(R.color.colorAccent);
                card.setStrokeColor(ColorStateList.valueOf(strokeColor));
            } else {

                // make card stroke transparent
                int transparentColor = context
                        .getResources().getColor(android.R.color.transparent);
                card.setStrokeColor(ColorStateList.valueOf(transparentColor));
            }

            // set on-click
            itemView.setOnClickListener(v -> onCountryClicked(position, country, v));
        }

        /**
         * Clicking the highlighted row does nothing. Otherwise the index is updated first, then
         * the listener runs, then every row is redrawn, since both the old and the new row change.
         */
        private void onCountryClicked(int position, Country country, View v) {

            if (position == selectedIndex) {
                return;
            }
            // handle selection change
            selectedIndex = position;
            listener.onCountrySelected(country);
            notifyDataSetChanged();
        }
    }

    /**
     * Interface to handle listening to country selection events.
     */
    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }
}
