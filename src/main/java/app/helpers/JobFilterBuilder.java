package app.helpers;

import africa.roam.jobs.model.Category;
import africa.roam.jobs.model.CategoryList;
import africa.roam.jobs.model.Location;
import africa.roam.jobs.model.LocationList;
import africa.roam.jobs.model.WorkType;
import africa.roam.jobs.model.WorkTypeList;

import app.api2.JobsState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * When the state has a filter map, that map is shared rather than copied, so changes show in both.
 */
public class JobFilterBuilder {

    private Map<String, String> filters;
    private JobsState source;

    public JobFilterBuilder(JobsState source) {
        this.source = source;
        // A null filter map is replaced by an empty one that is not stored back into the state.
        if (source.getFilters() == null) {
            filters = new HashMap<>();
        } else {
            filters = source.getFilters();
        }
    }

    /**
     * Builds filter parameters from the ids of the given categories, locations and work types.
     *
     * @param categoryList  The category data list
     * @param locationList  The location data list
     * @param workTypeList  The work type data list
     * @return Map of the built filter parameters
     */
    public Map<String, String> buildFilterParams(CategoryList categoryList, LocationList locationList,
                                                 WorkTypeList workTypeList) {
        Map<String, String> createdFilters = new HashMap<>();

        // Each key holds a single id, so only the last entry in each list survives, e.g.
        // categories 4 then 9 give job_function=9.
        for (Category category : categoryList.getData()) {
            createdFilters.put("job_function", Long.toString(category.id));
        }

        for (Location location : locationList.getData()) {
            createdFilters.put("location", Long.toString(location.id));
        }
        for (WorkType workType : workTypeList.getData()) {
            createdFilters.put("work_type", Long.toString(workType.id));
        }

        return createdFilters;
    }

    /**
     * Normalize filter params to select the current filter params only
     *
     * @param filters The filters we want to normalize
     * @return map with only the job function, location, work type and industry filters
     */
    public Map<String, String> normalizeFilters(HashMap<String, String> filters) {
        Map<String, String> normalizedFilters = new HashMap<>();

        normalizedFilters.put("job_function", filters.get("job_function"));
        normalizedFilters.put("location", filters.get("location"));
        normalizedFilters.put("work_type", filters.get("work_type"));
        normalizedFilters.put("industry", filters.get("industry"));

        return normalizedFilters;
    }


    /**
     * Get comma separated list of category names from the saved filter parameters.
     *
     * @return string of result
     */
    public String getCategoryNames() {
        // Any key containing "categories" counts, and its value must parse as an integer or
        // valueOf throws NumberFormatException.
        List<Integer> categoryIds = new ArrayList<>();
        for (String key : filters.keySet()) {
            if (key.contains("categories")) {
                categoryIds.add(Integer.valueOf(filters.get(key)));
            }
        }

        ArrayList<Category> categoryList = new ArrayList<>();
        Map<Integer, Category> categories = source.getCategories();
        for (int id : categoryIds) {
            categoryList.add(categories.get(id));
        }

        if (categoryList.isEmpty()) {
            return "";
        }

        // Titles are joined with commas and no spaces, e.g. "A,B", in the filter map's key
        // iteration order.
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = categoryList.size(); i < size; i++) {
            Category next = categoryList.get(i);
            sb.append(next.getTitle());
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
