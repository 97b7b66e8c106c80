package africa.roam.jobs.model;

import ec.c_2;

/**
 * Only contact_name has a getter. Every other field is read and written directly through its
 * public member, and each stays null until it is set.
 */
@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public class Advertiser extends BaseApiObject
{
    @c_2("address") public String address;
    @c_2("advertiser_status") public AdvertiserStatus advertiser_status;
    @c_2("advertiser_type") public AdvertiserType advertiser_type;
    @c_2("contact_name") public String contact_name;
    @c_2("country") public Country country;
    @c_2("default_listing_status") public ListingStatus default_listing_status;
    @c_2("default_location") public Location default_location;
    @c_2("image") public String image;
    @c_2("mobile_number") public String mobile_number;
    @c_2("notification_email") public String notification_email;
    @c_2("postcode") public String postcode;
    @c_2("website") public String website;

    public String getContact_name()
    {
        return this.contact_name;
    }
}
