/*
 * Flattens a JobAlert into the ids-only body that the alert calls send. Each chosen group becomes
 * a plain list of integer ids, and a group the alert lacks is left out of the JSON.
 */
package africa.roam.jobs.model.api.alerts;

import africa.roam.jobs.model.BaseApiObject;
import africa.roam.jobs.model.JobAlert;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the alert create, update and delete calls: the alert's title and the ids of its chosen
 * locations, functions, work types and industries. A null id means the alert is new.
 */
public class JobAlertDataRequest {

    @SerializedName("id")
    public Long id;

    @SerializedName("title")
    public String title;

    @SerializedName("location_ids")
    public List<Integer> locationIds;

    @SerializedName("category_ids")
    public List<Integer> categoryIds;

    @SerializedName("work_type_ids")
    public List<Integer> workTypeIds;

    @SerializedName("industry_ids")
    public List<Integer> industryIds;

    public JobAlertDataRequest(JobAlert alert) {
        id = alert.getId();
        title = alert.getTitle();
        // Both the wrapper and its getData may be null, and either case reaches idsOf as null. For
        // example, locations with ids 3 and 7 become [3, 7].
        locationIds = idsOf(alert.getLocations() != null ? alert.getLocations().getData() : null);
        categoryIds = idsOf(alert.getCategories() != null ? alert.getCategories().getData() : null);
        workTypeIds = idsOf(alert.getWorkTypes() != null ? alert.getWorkTypes().getData() : null);
        industryIds = idsOf(alert.getIndustries() != null ? alert.getIndustries().getData() : null);
    }

    /**
     * A missing list stays null, so Gson leaves its key out.
     */
    private static List<Integer> idsOf(List<? extends BaseApiObject> items) {
        if (items == null) {
            return null;
        }
        // Keeps the input order and any repeated ids. An empty list gives an empty list, which is
        // still sent, unlike null.
        List<Integer> ids = new ArrayList<>(items.size());
        for (BaseApiObject item : items) {
            ids.add(item.id);
        }
        return ids;
    }
}
