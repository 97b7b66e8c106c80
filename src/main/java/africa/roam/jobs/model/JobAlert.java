/*
 * Describes a saved job alert: its title, owner, expiry, status and the filters it matches. The
 * filters are kept both as id lists from the API and as CategoryList, LocationList, WorkTypeList
 * and IndustryList objects. FilterType drives a generic path: getResourcesForAlerts and
 * setResourcesForAlerts read and replace the list for one filter, and getJobValuesAsStrings turns
 * such a list into a joined title string. getFirstValuesForAlerts reads only the id lists, which
 * Gson fills and the constructor does not.
 */
package africa.roam.jobs.model;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import search.Item;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.helpers.FilterType;
import app.helpers.Logger;

@SuppressWarnings("unused")
public class JobAlert extends OneAfricaMediaApiResponse implements Item
{
    /**
     * Id lists as sent by the API; they are separate from the object lists and are read only by
     * getFirstValuesForAlerts.
     */
    @SerializedName("category_ids")   private ArrayList<String> categoryIds;
    @SerializedName("categories")     private CategoryList      categories;
    @SerializedName("expires_at")     private String            expiresAt;
    /**
     * Boxed, so it stays null when the response carries no id or the alert is built with a
     * constructor.
     */
    @SerializedName("id")             public  Long              id;
    @SerializedName("industries")     private IndustryList      industries;
    @SerializedName("industry_ids")   private ArrayList<String> industryIds;
    @SerializedName("location_ids")   private ArrayList<String> locationIds;
    @SerializedName("locations")      private LocationList      locations;
    @SerializedName("status_id")      private int               statusId;
    @SerializedName("title")          private String            title;
    @SerializedName("user")           private User              user;
    @SerializedName("work_type_ids")  private ArrayList<String> workTypeIds;
    @SerializedName("work_types")     private WorkTypeList      workTypes;

    /**
     * Casts resourcesObj to the list type that matches the filter, so passing a different type
     * throws ClassCastException. A null object, a null data list or a filter outside the four
     * cases gives an empty string, while an empty list gives null from getMapAsString.
     */
    public static String getJobValuesAsStrings(FilterType filter,
                                               Object resourcesObj,
                                               String delimiter)
    {
        String ret = "";
        switch(filter)
        {
            case FUNCTION_ENUM:
                if (resourcesObj != null)
                {
                    CategoryList categoryList = (CategoryList) resourcesObj;
                    if (categoryList.getData() != null)
                        ret = getMapAsString(delimiter, categoryList.getData());
                } break;
            case LOCATION_ENUM:
                if (resourcesObj != null)
                {
                    LocationList locationList = (LocationList) resourcesObj;
                    if (locationList.getData() != null)
                        ret = getMapAsString(delimiter, locationList.getData());
                } break;
            case WORK_TYPE_ENUM:
                if (resourcesObj != null)
                {
                    WorkTypeList workTypeList = (WorkTypeList) resourcesObj;
                    if (workTypeList.getData() != null)
                        ret = getMapAsString(delimiter, workTypeList.getData());
                } break;
            case INDUSTRY_ENUM:
                if (resourcesObj != null)
                {
                    IndustryList industryList = (IndustryList) resourcesObj;
                    if (industryList.getData() != null)
                        ret = getMapAsString(delimiter, industryList.getData());
                }
                break;
        }
        return ret;
    }

    /**
     * Joins the title of each non-null entry, skipping null entries and null titles. For titles
     * Accra and Lagos with ", " the result is "Accra, Lagos". A null or empty list returns null.
     */
    private static String getMapAsString(String delimiter, List<? extends BaseApiObject> map)
    {
        if(map != null && map.size() > 0)
        {
            final StringBuilder sb = new StringBuilder();
            final int size = map.size();

            for(int i = 0; i < size; i++)
            {
                final BaseApiObject object = map.get(i);

                if(object != null)
                {
                    final String title = object.title;

                    if(title != null)
                    {
                        sb.append(title);
                        // The delimiter is chosen by index against the full size, so it follows
                        // every appended title except the one at the last position.
                        if(i < size-1) { sb.append(delimiter); }
                    }
                }
            }

            return sb.toString();
        }
        return null;
    }

    public JobAlert()
    {
    }

    /**
     * Builds an alert from chosen filter objects. The id lists, expiry and status are left unset,
     * so getFirstValuesForAlerts then maps every key to an empty string.
     */
    public JobAlert(User user, String title, LocationList locations, CategoryList categories,
                    WorkTypeList workTypes, IndustryList industries)
    {
        this.user       = user;
        this.title      = title;
        this.locations  = locations;
        this.categories = categories;
        this.workTypes  = workTypes;
        this.industries = industries;
    }

    private ArrayList<String> getCategoryIds()
    {
        return this.categoryIds;
    }

    private ArrayList<String> getIndustryIds()
    {
        return this.industryIds;
    }

    private ArrayList<String> getLocationIds()
    {
        return this.locationIds;
    }

    private ArrayList<String> getWorkTypeIds()
    {
        return this.workTypeIds;
    }

    /**
     * Stores only the first id of the list under key, or an empty string when the list is null or
     * empty, so the key is always present.
     */
    private void nullCheckOnStringValue(String key, ArrayList<String> value, HashMap<String, String> map)
    {
        if(value != null && !value.isEmpty())
            map.put(key, value.get(0));
        else map.put(key, "");
    }

    /**
     * Always returns exactly four keys: job_function, location, work_type and industry. For
     * example, categoryIds of 7 and 9 with no location ids map job_function to 7 and location to
     * an empty string.
     */
    public HashMap<String, String> getFirstValuesForAlerts()
    {
        final HashMap<String, String> map = new HashMap<>();

        nullCheckOnStringValue("job_function", getCategoryIds(), map);
        nullCheckOnStringValue("location",     getLocationIds(), map);
        nullCheckOnStringValue("work_type",    getWorkTypeIds(), map);
        nullCheckOnStringValue("industry",     getIndustryIds(), map);

        return map;
    }

    /**
     * Reads expiresAt as year-month-day hours:minutes:seconds with a 12-hour hour field and
     * rewrites it as day, abbreviated month and year. If parsing fails, the raw string is returned
     * unchanged.
     */
    public String getFormattedExpiryDate()
    {
        try
        {
            // The English locale fixes the month names regardless of the device language.
            final Locale locale = Locale.ENGLISH;
            final Date inputDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", locale)
                                    .parse(this.expiresAt);

            return new SimpleDateFormat("dd MMM yyyy", locale).format(inputDate);
        }
        catch(ParseException e)
        {
            e.printStackTrace();
            Logger.logWithThrowable(Log.ERROR, "JobAlert", e.getMessage(), e);
        }
        return this.expiresAt;
    }

    public CategoryList getCategories()
    {
        return this.categories;
    }

    public Long getId()
    {
        return this.id;
    }

    public IndustryList getIndustries()
    {
        return this.industries;
    }

    public LocationList getLocations()
    {
        return this.locations;
    }

    /**
     * Returns the object list for the filter as a plain Object, so callers can pass it straight to
     * getJobValuesAsStrings with the same filter; other filter values give null.
     */
    public Object getResourcesForAlerts(FilterType filterType)
    {
        switch(filterType)
        {
            case FUNCTION_ENUM:  return this.categories;
            case LOCATION_ENUM:  return this.locations;
            case WORK_TYPE_ENUM: return this.workTypes;
            case INDUSTRY_ENUM:  return this.industries;
            default:             return null;
        }
    }

    @Override
    public String getSearchText()
    {
        // Search filtering matches on the alert title.
        return getTitle();
    }

    public int getStatusId()
    {
        return this.statusId;
    }

    public String getTitle()
    {
        return this.title;
    }

    public User getUser()
    {
        return this.user;
    }

    public WorkTypeList getWorkTypes()
    {
        return this.workTypes;
    }

    public void setCategories(CategoryList categories)
    {
        this.categories = categories;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setIndustry(IndustryList industry)
    {
        this.industries = industry;
    }

    public void setLocations(LocationList locations)
    {
        this.locations = locations;
    }

    /**
     * Wraps a raw List in the list type that matches the filter and replaces the current one.
     * newInstance must be a List, and because of the unchecked cast its elements are not checked
     * against the wrapper's element type.
     */
    @SuppressWarnings("unchecked")
    public void setResourcesForAlerts(FilterType filterType, Object newInstance)
    {
        switch(filterType)
        {
            case FUNCTION_ENUM:  setCategories(new CategoryList((List) newInstance));       break;
            case LOCATION_ENUM:  setLocations(new LocationList( (List) newInstance));       break;
            case WORK_TYPE_ENUM: setWorkTypes(new WorkTypeList( (List) newInstance));       break;
            case INDUSTRY_ENUM:  setIndustry( new IndustryList( (List) newInstance));       break;
            default:             break;
        }
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public void setWorkTypes(WorkTypeList workTypes)
    {
        this.workTypes = workTypes;
    }
}
