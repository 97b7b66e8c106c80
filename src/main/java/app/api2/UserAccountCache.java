/*
 * Caches accounts in memory keyed by id and domain, loads them from a JSON file at construction,
 * and writes the whole map back after each save or removal.
 */
package app.api2;

import africa.roam.jobs.model.CachedUserAccount;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.storage.JsonStore;

public class UserAccountCache implements UserAccountStore {

  private final Map<String, CachedUserAccount> accounts = new HashMap<>();
  private final Context context;

  public UserAccountCache(Context context) {
    this.context = context;
    Map<String, CachedUserAccount> objectMap = castAccounts(JsonStore.readObject(context, "mCachedUserAccounts.json"));

    if (objectMap != null) {
      accounts.putAll(objectMap);
    }
  }

  /**
   * Generic casts are unchecked, so this fails only when the stored object is not a Map at all; a
   * null read passes through as null, which the constructor skips.
   */
  private static Map<String, CachedUserAccount> castAccounts(Object object) {
    Map<String, CachedUserAccount> accounts;

    try {
      accounts = (Map<String, CachedUserAccount>) object;
    } catch (ClassCastException ex) {
      accounts = new HashMap<>();
    }

    return accounts;
  }

  @Override
  public void saveAccount(CachedUserAccount account) {
    if (account != null && account.getId() > 0 && !TextUtils.isEmpty(account.getDomain())) {
      String key = keyOf(account);
      accounts.put(key, account);

      persist();
    }
  }

  @Override
  public void updateAccount(int id, String domain) {
    // This removes the entry. An invalid id or domain yields the empty key, which no saved account
    // uses, but the file is still rewritten.
    accounts.remove(formatKey(id, domain));
    persist();
  }

  private static String keyOf(CachedUserAccount account) {
    if (account == null) return "";
    return formatKey(account.getId(), account.getDomain());
  }

  private static String formatKey(int id, String domain) {
    // Id 7 with domain d gives 7:d; an id of zero or less, or an empty domain, gives the empty
    // string.
    return (id <= 0 || TextUtils.isEmpty(domain)) ? "" : String.format(Locale.ENGLISH, "%d:%s", id, domain);
  }

  private void persist() {
    JsonStore.writeObject(context, "mCachedUserAccounts.json", accounts);
  }

  @Override
  public boolean hasAccount(CachedUserAccount account) {
    return accounts.containsKey(keyOf(account));
  }

  @Override
  public List<CachedUserAccount> getAccounts() {
    return new ArrayList<>(accounts.values());
  }
}
