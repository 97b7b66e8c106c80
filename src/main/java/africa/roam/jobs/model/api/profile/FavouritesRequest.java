/*
 * Body with a single key: the listing id, sent as a string.
 */
package africa.roam.jobs.model.api.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the add-favourite call: the listing to save.
 */
public class FavouritesRequest {

    @SerializedName("listing_id")
    public String listingId;

    public FavouritesRequest(String listingId) {
        this.listingId = listingId;
    }
}
