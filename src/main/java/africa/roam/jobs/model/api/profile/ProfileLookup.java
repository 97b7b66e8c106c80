/*
 * Gson reads each lookup group from its JSON key into its own map. No-argument construction runs
 * the field initializers, so a group whose key is absent keeps its empty map instead of becoming
 * null. Every map goes from an id key, stored as a string because JSON object keys are strings, to
 * the label to show.
 */
package africa.roam.jobs.model.api.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values the profile forms offer, each as a map from id to label in display order. A new
 * instance holds empty maps.
 */
public class ProfileLookup implements Serializable {

    /**
     * A LinkedHashMap keeps insertion order, so the labels list in the order they were added.
     */
    @SerializedName("work_types")
    private Map<String, String> workTypes = new LinkedHashMap<>();

    @SerializedName("genders")
    private Map<String, String> genders = new LinkedHashMap<>();

    /**
     * The year, month and day maps are independent lists; nothing here checks that a chosen day
     * exists in a chosen month.
     */
    @SerializedName("dob_years")
    private Map<String, String> dobYears = new LinkedHashMap<>();

    @SerializedName("dob_months")
    private Map<String, String> dobMonths = new LinkedHashMap<>();

    @SerializedName("dob_days")
    private Map<String, String> dobDays = new LinkedHashMap<>();

    @SerializedName("job_levels")
    private Map<String, String> jobLevels = new LinkedHashMap<>();

    @SerializedName("locations")
    private Map<String, String> locations = new LinkedHashMap<>();

    @SerializedName("qualification_levels")
    private Map<String, String> qualificationLevels = new LinkedHashMap<>();

    @SerializedName("categories")
    private Map<String, String> categories = new LinkedHashMap<>();

    @SerializedName("experience_lengths")
    private Map<String, String> experienceLengths = new LinkedHashMap<>();

    @SerializedName("nationalities")
    private Map<String, String> nationalities = new LinkedHashMap<>();

    @SerializedName("languages")
    private Map<String, String> languages = new LinkedHashMap<>();

    @SerializedName("language_levels")
    private Map<String, String> languageLevels = new LinkedHashMap<>();

    @SerializedName("currencies")
    private Map<String, String> currencies = new LinkedHashMap<>();

    @SerializedName("countries")
    private Map<String, String> countries = new LinkedHashMap<>();

    @SerializedName("availabilities")
    private Map<String, String> availabilities = new LinkedHashMap<>();

    /**
     * Read from "job_seeker_expat_repat_types", which is separate from the listing-side
     * expat/repat lookup.
     */
    @SerializedName("job_seeker_expat_repat_types")
    private Map<String, String> jobSeekerExpatRepatTypes = new LinkedHashMap<>();

    /**
     * Each getter returns the live map, not a copy, so a caller that edits it changes this
     * instance for every later reader.
     */
    public Map<String, String> getWorkTypes() {
        return workTypes;
    }

    public Map<String, String> getGenders() {
        return genders;
    }

    public Map<String, String> getDobYears() {
        return dobYears;
    }

    public Map<String, String> getDobMonths() {
        return dobMonths;
    }

    public Map<String, String> getDobDays() {
        return dobDays;
    }

    public Map<String, String> getJobLevels() {
        return jobLevels;
    }

    public Map<String, String> getLocations() {
        return locations;
    }

    public Map<String, String> getQualificationLevels() {
        return qualificationLevels;
    }

    public Map<String, String> getCategories() {
        return categories;
    }

    public Map<String, String> getExperienceLengths() {
        return experienceLengths;
    }

    public Map<String, String> getNationalities() {
        return nationalities;
    }

    public Map<String, String> getLanguages() {
        return languages;
    }

    public Map<String, String> getLanguageLevels() {
        return languageLevels;
    }

    public Map<String, String> getCurrencies() {
        return currencies;
    }

    public Map<String, String> getCountries() {
        return countries;
    }

    public Map<String, String> getAvailabilities() {
        return availabilities;
    }

    public Map<String, String> getJobSeekerExpatRepatTypes() {
        return jobSeekerExpatRepatTypes;
    }
}
