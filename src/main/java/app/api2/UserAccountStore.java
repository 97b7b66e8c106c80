/*
 * Declares storage for cached user accounts: checking for one, listing, saving, and updating an
 * account's password by index.
 */
package app.api2;

import africa.roam.jobs.model.CachedUserAccount;

import java.util.List;

public interface UserAccountStore {

    boolean hasAccount(final CachedUserAccount account);

    void updateAccount(int index, String password);

    void saveAccount(final CachedUserAccount account);

    List<CachedUserAccount> getAccounts();
}
