/*
 * Records, for each of three social sign-in providers, an Item holding a connected flag and a
 * token. All of it maps to JSON through Gson and is Serializable. equals and hashCode compare all
 * three items by value and treat null consistently, so two snapshots can be compared to detect a
 * change. empty() builds an all-disconnected set with empty tokens, and duplicate() makes a copy
 * with new Item objects so that editing the copy leaves the original's items untouched.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialAccounts implements Serializable {
    @Expose
    @SerializedName("google")
    public Item google;

    @Expose
    @SerializedName("facebook")
    public Item facebook;

    @Expose
    @SerializedName("linkedin")
    public Item linkedin;

    public SocialAccounts(Item google, Item facebook, Item linkedin) {
        this.google = google;
        this.facebook = facebook;
        this.linkedin = linkedin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SocialAccounts)) return false;

        SocialAccounts that = (SocialAccounts) o;

        // Each provider is compared null-safely: two nulls count as equal, while null against a
        // non-null item does not.
        if (google != null ? !google.equals(that.google) : that.google != null) return false;
        if (facebook != null ? !facebook.equals(that.facebook) : that.facebook != null)
            return false;
        return linkedin != null ? linkedin.equals(that.linkedin) : that.linkedin == null;

    }

    @Override
    public int hashCode() {
        // A null item adds 0 and each step multiplies by 31, which keeps the hash in line with
        // equals. For example, null, null and a linkedin hash h give 31*(31*0+0)+h = h.
        int result = google != null ? google.hashCode() : 0;
        result = 31 * result + (facebook != null ? facebook.hashCode() : 0);
        result = 31 * result + (linkedin != null ? linkedin.hashCode() : 0);
        return result;
    }

    /**
     * Leaves all three items null, unlike empty(), which fills them with disconnected items.
     */
    public SocialAccounts() {}

    public static class Item implements Serializable {
        @Expose
        @SerializedName("connected")
        public boolean connected;

        @Expose
        @SerializedName("token")
        public String accessToken;

        public Item(boolean connected, String accessToken) {
            this.connected = connected;
            this.accessToken = accessToken;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Item)) return false;

            Item that = (Item) o;

            if (connected != that.connected) return false;
            return accessToken != null ? accessToken.equals(that.accessToken) : that.accessToken == null;

        }

        @Override
        public int hashCode() {
            // A connected flag contributes 1 and a disconnected one 0, before the token's hash is
            // mixed in.
            int result = (connected ? 1 : 0);
            result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
            return result;
        }

        public Item() {}
    }

    private static Item createEmptyItem() {
        return new Item(false, "");
    }

    public static SocialAccounts empty() {
        return new SocialAccounts(createEmptyItem(), createEmptyItem(), createEmptyItem());
    }

    /**
     * Requires all three items to be non-null, as empty() or the three-argument constructor
     * provide; a null item makes this throw NullPointerException. The token strings are shared,
     * but since Java strings are immutable, only the Item objects need to be new.
     */
    public SocialAccounts duplicate() {
        return new SocialAccounts(new Item(google.connected, google.accessToken),
                new Item(facebook.connected, facebook.accessToken),
                new Item(linkedin.connected, linkedin.accessToken));
    }
}
