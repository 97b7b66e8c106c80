/*
 * Shows cached user accounts in a RecyclerView, with the active one moved to the top and marked by
 * an icon. The constructor copies the given accounts into the adapter's own list and swaps the
 * account whose id equals selectedId into position 0. Each holder then binds the name, email and a
 * country flag taken from the account's domain. Clicks on the active account do nothing; clicks on
 * any other account go to the OnAccountSelectedListener.
 */
package app.listings.adapters;

import africa.roam.jobs.model.CachedUserAccount;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CachedUserAccountItemBinding;
import app.helpers.CountryFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountSwitchAdapter extends RecyclerView.Adapter<AccountSwitchAdapter.AccountViewHolder> {

    /**
     * The adapter's own copy of the accounts, so reordering in sortSelectedFirst never touches the
     * caller's list.
     */
    private final List<CachedUserAccount> accounts = new ArrayList<>();
    /**
     * Id of the active account, used for ordering, for the active icon and for ignoring clicks.
     */
    private final int selectedId;
    private final OnAccountSelectedListener listener;

    public AccountSwitchAdapter(OnAccountSelectedListener listener, List<CachedUserAccount> accounts, int selectedId) {
        this.listener = listener;
        this.selectedId = selectedId;
        // 1. Copy accounts
        this.accounts.addAll(accounts);
        // 2. Place the selected account first, if it's in the list
        sortSelectedFirst();
    }

    /**
     * Only the first account with a matching id moves, and it moves by a swap rather than a shift:
     * for ids [4, 7, 9] with selectedId 9 the list becomes [9, 7, 4]. When no id matches, index
     * stays 0 and the order is unchanged.
     */
    private void sortSelectedFirst() {

        // get size of accounts list
        int size = accounts.size();

        switch (size) {
            case 0: {
                // If no account don't run the algorithm
                break;
            }
            default:
                // find the index of account item with `selectedId`
                int index = 0;
                for (int i = 0; i < size; i++) {
                    if (accounts.get(i).getId() == selectedId) {
                        index = i;
                        break;
                    }
                }
                // swap if index is not already at the top
                if (index != 0) {
                    Collections.swap(accounts, 0, index);
                }
        }
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final CachedUserAccountItemBinding binding = CachedUserAccountItemBinding.inflate(inflater, parent, false);
        return new AccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * View holder for {@link AccountSwitchAdapter}.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {

        private final CachedUserAccountItemBinding binding;

        public AccountViewHolder(CachedUserAccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads the account by adapter position, so rows follow the reordered list. When
         * CountryFlags has no drawable for the domain, the flag image is hidden rather than left
         * empty.
         */
        void bind(int position) {

            // obtain account from list
            final CachedUserAccount account = accounts.get(position);
            final String domain = account.getDomain();
            final Drawable flag = CountryFlags.getFlag(binding.getRoot().getContext(), domain);
            if (flag != null) {
                binding.domainFlagImage.setImageDrawable(flag);
            } else {
                binding.domainFlagImage.setVisibility(View.GONE);
            }

            binding.fullNameText.setText(account.getFullName());
            binding.emailText.setText(account.getEmail());

            if (account.getId() == selectedId) {
                binding.activeIcon.setVisibility(View.VISIBLE);
            } else {
                binding.activeIcon.setVisibility(View.GONE);
            }
            // The lambda captures the account bound now, so a recycled holder reports the account
            // it currently shows.
            binding.getRoot().setOnClickListener(v -> onAccountClicked(account, v));
        }

        /**
         * Picking the already active account is a no-op, so the listener only hears about real
         * switches.
         */
        private void onAccountClicked(CachedUserAccount account, View v) {
            if (account.getId() == selectedId) {
                return;
            }
            listener.onAccountSelected(account);
        }
    }

    /**
     * Listener for account clicks.
     */
    public interface OnAccountSelectedListener {
        void onAccountSelected(CachedUserAccount account);
    }
}
