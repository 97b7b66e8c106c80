/*
 * Holds the two groups of listings that one search page returns.
 */
package africa.roam.jobs.model.api.listings;

import africa.roam.jobs.model.Listing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search results in two groups: the paid top-of-the-list listings, shown first, and the standard
 * ones.
 */
public class ListingWrapper implements Serializable {

    @SerializedName("top_of_the_list_listings")
    private ArrayList<Listing> topOfTheListListings;

    @SerializedName("standard_listings")
    private ArrayList<Listing> standardListings;

    /**
     * Both getters return the field itself, which is null when its key was absent. A caller
     * showing both groups has to check each one.
     */
    public List<Listing> getTopOfTheListListings() {
        return topOfTheListListings;
    }

    public List<Listing> getStandardListings() {
        return standardListings;
    }
}
