/*
 * Holds one advertiser as parsed by Gson: each public field is filled from the JSON key named in
 * its annotation, nested objects become Country, Location and status types, and id, title and
 * timestamps come from BaseApiObject.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public class Advertiser extends BaseApiObject
{
    @SerializedName("address") public String address;
    @SerializedName("advertiser_status") public AdvertiserStatus advertiser_status;
    @SerializedName("advertiser_type") public AdvertiserType advertiser_type;
    @SerializedName("contact_name") public String contact_name;
    @SerializedName("country") public Country country;
    @SerializedName("default_listing_status") public ListingStatus default_listing_status;
    @SerializedName("default_location") public Location default_location;
    @SerializedName("image") public String image;
    @SerializedName("mobile_number") public String mobile_number;
    @SerializedName("notification_email") public String notification_email;
    @SerializedName("postcode") public String postcode;
    @SerializedName("website") public String website;

    // Returns the raw field, which stays null when the response omits contact_name.
    public String getContact_name()
    {
        return this.contact_name;
    }
}
