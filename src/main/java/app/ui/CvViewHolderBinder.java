/*
 * Lets code outside the injection component supply the AccountSession a CvViewHolder reads, by
 * writing the holder's package-visible field directly.
 */
package app.ui;

import app.api2.AccountSession;

public final class CvViewHolderBinder {
    public static void setProfileStore(CvViewHolder holder, AccountSession profileStore) {
        holder.profileStore = profileStore;
    }
}
