/*
 * Typed envelope for the listing lookups, with one list wrapper per filter group under data.
 */
package africa.roam.jobs.model.api.listings;

import africa.roam.jobs.model.CategoryList;
import africa.roam.jobs.model.ExpatRepatTypeList;
import africa.roam.jobs.model.IndustryList;
import africa.roam.jobs.model.LocationList;
import africa.roam.jobs.model.SalaryList;
import africa.roam.jobs.model.WorkTypeList;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The values the listing filters offer. The app stores the last answer in lookups.json and falls
 * back to R.raw.lookups, which has the same shape.
 */
public class ListingLookupApiResponse extends OneAfricaMediaApiResponse<ListingLookupApiResponse.LookupData> {

    /**
     * Serializable so the whole payload can be stored and reloaded as one object. Each group is
     * read from its own key, and a group missing from the JSON stays null, so callers must check
     * each group before reading it.
     */
    public static class LookupData implements Serializable {

        @SerializedName("locations")
        public LocationList locations;

        @SerializedName("categories")
        public CategoryList categories;

        @SerializedName("work_types")
        public WorkTypeList workTypes;

        @SerializedName("salaries")
        public SalaryList salaries;

        @SerializedName("industries")
        public IndustryList industries;

        @SerializedName("expat_repat_types")
        public ExpatRepatTypeList expatRepatTypes;
    }
}
