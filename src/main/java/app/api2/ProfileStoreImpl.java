/*
 * Keeps a job seeker's account state in memory and mirrors it to JSON files through the inherited
 * readJson and writeJson helpers: the user, the profile, lookup tables, CVs, enquiries and
 * favourite listings. The constructor loads the user, lookups, profile and CVs once. Setters
 * replace the in-memory copy and rewrite the matching file, while enquiries and favourites are
 * re-read from disk on every access. Most map getters hand back one table of the ProfileLookup,
 * and several string getters flatten profile sections into display text with fixed separators. A
 * ProfileFormViewModel summary is derived from the context, user and profile and is rebuilt after
 * profile or CV changes.
 */
package app.api2;

import africa.roam.jobs.model.Enquiry;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.api.profile.ProfileLookup;
import africa.roam.jobs.model.profile.CV;
import africa.roam.jobs.model.profile.Education;
import africa.roam.jobs.model.profile.Experience;
import africa.roam.jobs.model.profile.Language;
import africa.roam.jobs.model.profile.Portfolio;
import africa.roam.jobs.model.profile.Profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.helpers.CountryUtils;
import app.jobs.model.ProfileFormViewModel;
import app.storage.JsonStore;

import com.jobberman.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProfileStoreImpl extends JsonStore implements AccountSession, Serializable {

    /**
     * In-memory flag read by isComplete and written by setVisible; it is never written to a file,
     * so every new instance starts with it false.
     */
    private boolean busy = false;

    /**
     * Cached CV list; getCv returns its first element, and refresh clears it in place, so it must
     * be non-null by the time refresh runs.
     */
    private List<CV> cvs;

    private Context context;

    /**
     * Derived view model, built lazily by getSettings and replaced by rebuildSummary after profile
     * or CV changes.
     */
    private ProfileFormViewModel summary;

    private Profile profile;

    /**
     * Listing ids of the saved favourites, null until hasField first needs them; setListings
     * refills it after each write.
     */
    private List<String> shortlistedIds;

    private ProfileLookup lookup;

    /**
     * Source of the CurrentDomain setting and the target of the boolean flag written by refresh.
     */
    private final transient SharedPreferences preferences;

    private final RemoteConfig remoteConfig;

    private User user;

    public ProfileStoreImpl(Context context, SharedPreferences preferences, RemoteConfig remoteConfig) {
        this.context = context;
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;

        // The code treats a null read as possible, but only lookup gets a fallback, so user and
        // profile can stay null until they are set.
        user = (User) readJson(context, "mUser.json");

        lookup = (ProfileLookup) readJson(context, "profile_lookups.json");

        if (lookup == null) {
            lookup = new ProfileLookup();
        }

        profile = (Profile) readJson(context, "mProfile.json");

        // cvs is still null at this point, so when context is null the field stays null.
        cvs = loadCvs(cvs);
    }

    /**
     * Returns the stored CV list when a context exists; otherwise it hands back the argument
     * unchanged.
     */
    private List<CV> loadCvs(List<CV> cvs) {

        if (context != null) {
            return readJsonList(
                context,
                "profile_resumes.json",
                new com.google.gson.reflect.TypeToken<ArrayList<CV>>() {

                }.getType()
            );
        }
        return cvs;
    }

    /**
     * A fresh empty list is returned only when context is null; otherwise whatever the file read
     * gives is passed through.
     */
    private List<Enquiry> loadEnquiries() {
        List<Enquiry> enquiries = new ArrayList<>();
        if (context != null) {
            return readJsonList(
                    context,
                    "user_enquiries.json",
                    new com.google.gson.reflect.TypeToken<ArrayList<Enquiry>>() {

                    }.getType()
            );
        }
        return enquiries;
    }

    private List<Listing> loadFavourites() {
        List<Listing> listings = new ArrayList<>();
        if (context != null) {
            return readJsonList(
                    context,
                    "favourite_listings.json",
                    new com.google.gson.reflect.TypeToken<ArrayList<Listing>>() {

                    }.getType()
            );
        }
        return listings;
    }

    /**
     * The write is skipped silently when context is null, so the in-memory list and the file can
     * then differ.
     */
    private void saveCvs(List<CV> cvs) {
        if (context != null) {
            writeJsonList(
                    context,
                    "profile_resumes.json",
                    cvs,
                    new com.google.gson.reflect.TypeToken<ArrayList<CV>>() {

                    }.getType()
            );
        }
    }

    private void saveEnquiries(List<Enquiry> enquiries) {
        if (context != null) {
            writeJsonList(
                    context,
                    "user_enquiries.json",
                    enquiries,
                    new com.google.gson.reflect.TypeToken<ArrayList<Enquiry>>() {

                    }.getType()
            );
        }
    }

    /**
     * Rebuilds the id cache from the favourites file. The list is replaced first, so an exception
     * part way through keeps the ids collected so far, and a null file read leaves the list empty.
     */
    private void loadShortlistedIds() {
        try {

            shortlistedIds = new ArrayList<>();

            List<Listing> shortlisted = loadFavourites();

            if (shortlisted != null) {
                for (Listing listing : shortlisted) {
                    shortlistedIds.add(listing.getListingId());
                }
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Re-reads every stored enquiry and keeps those whose status title exactly equals the
     * localized shortlisted string, so the match depends on the current locale's resource text.
     */
    @Override
    public List<Enquiry> getEnquiryList() {
        final List<Enquiry> filtered = new ArrayList<>();

        final List<Enquiry> enquiries = getNotifications();

        if (enquiries != null && !enquiries.isEmpty()) {
            for (int i = 0; i < enquiries.size(); i++) {
                if (enquiries.get(i).getEnquiryStatusTitle().equals(context.getString(R.string.shortlisted))) {
                    filtered.add(enquiries.get(i));
                }
            }
        }
        return filtered;
    }

    /**
     * Like the other lookup-backed getters, this returns the live ProfileLookup table when a
     * lookup is present, or a new empty HashMap, so edits made to that empty map are not kept.
     */
    @Override
    public Map<String, String> getProfileFields() {
        if (lookup != null) {
            return lookup.getWorkTypes();
        }
        return new HashMap<>();
    }

    /**
     * Joins the display names of the profile's languages with " | ". The final cut removes two
     * characters, so for names A and B the text "A | B | " becomes "A | B ". The profile must be
     * non-null.
     */
    @Override
    public String getPhoneNumber() {
        final StringBuilder languages = new StringBuilder();
        if (profile.languages.data.isEmpty()) {
            return "";
        }
        for (Language language : profile.languages.data) {
            languages.append(getValueOf(language.languageId));
            languages.append(" | ");
        }

        return languages.substring(0, languages.length() - 2);
    }

    /**
     * Formats each experience as employer, upper-cased title, location, period and description
     * separated by blank lines, and stops at the first entry with an empty title, so no later
     * entry is shown.
     */
    @Override
    public String getFirstName() {
        final StringBuilder experience = new StringBuilder();
        if (profile.experiences.data.isEmpty()) {
            return "";
        }
        for (int i = 0; i < profile.experiences.data.size(); i++) {
            final Experience xp = profile.experiences.data.get(i);
            if (TextUtils.isEmpty(xp.getTitle())) break;

            experience.append(xp.employer);
            experience.append("\n\n");
            experience.append(xp.title.toUpperCase());
            experience.append("\n\n");
            experience.append(xp.locationOther);
            experience.append("\n\n");
            // Each hyphen in the period text becomes " | ".
            experience.append(xp.getDatePeriod(context).replace("-", " | "));
            experience.append("\n\n");
            experience.append(xp.description);
            experience.append("\n\n\n");
        }

        // Removes the last three-character separator. If the first entry had an empty title the
        // builder is empty, substring(0, -3) throws, and the catch returns an empty string.
        try {
            return experience.substring(0, experience.length() - 3);
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * Looks the key up in the language-level table by scanning its entries. A null key against a
     * non-empty table throws NullPointerException, which is caught, so the result is an empty
     * string.
     */
    @Override
    public String getLabel(String key) {
        try {
            final Map<String, String> languages = getHeaderMap();
            if (languages != null) {
                for (Map.Entry<String, String> language : languages.entrySet()) {
                    if (key.equals(language.getKey())) {
                        return language.getValue();
                    }
                }
            }
        } catch (NullPointerException ignored) {

        }
        return "";
    }

    /**
     * Builds the summary on first use. After that it changes only when setProfile or setCvs
     * rebuild it, so a call to setUser alone leaves the previous user in it.
     */
    @Override
    public ProfileFormViewModel getSettings() {
        if (summary == null) {
            rebuildSummary();
        }
        return summary;
    }

    /**
     * Checks whether a listing id is among the saved favourites, loading the id cache on the first
     * call; listingId must be non-null whenever the cache is non-empty.
     */
    @Override
    public boolean hasField(String listingId) {
        if (shortlistedIds == null) {
            loadShortlistedIds();
        }
        if (!shortlistedIds.isEmpty()) {
            for (String id : shortlistedIds) {
                if (listingId.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Map<String, String> getSkillMap() {
        if (lookup != null) {
            return lookup.getGenders();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getLanguageMap() {
        if (lookup != null) {
            return lookup.getDobYears();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getExperienceMap() {
        if (lookup != null) {
            return lookup.getJobLevels();
        }
        return new HashMap<>();
    }

    /**
     * Resolves a string resource whose name comes from the current domain, for example domain
     * "ABC" gives "abc_currency_iso". getIdentifier yields 0 when no such resource exists, and
     * that case maps to an empty string.
     */
    @Override
    public String getSurname() {
        if (getWebMap() != null) {
            int resId = context.getResources().getIdentifier(
                    String.format("%s_currency_iso", getCurrentDomain().toLowerCase()),
                    "string",
                    context.getPackageName()
            );
            return resId == 0 ? "" : context.getString(resId);
        }
        return "";
    }

    @Override
    public Map<String, String> getEducationMap() {
        if (lookup != null) {
            return lookup.getLocations();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getCertificationMap() {
        if (lookup != null) {
            return lookup.getQualificationLevels();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getAssociationMap() {
        if (lookup != null) {
            return lookup.getCategories();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getPortfolioMap() {
        if (lookup != null) {
            return lookup.getExperienceLengths();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getSkillLevelMap() {
        if (lookup != null) {
            return lookup.getNationalities();
        }
        return new HashMap<>();
    }

    /**
     * Reads, modifies and rewrites the stored user, so it relies on user being non-null.
     */
    @Override
    public void setMobileVerified(boolean verified) {
        User user = getUser();

        user.setMobileVerified(verified);

        setUser(user);
    }

    @Override
    public Map<String, String> getFavouriteMap() {
        if (lookup != null) {
            return lookup.getDobMonths();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getContactMap() {
        if (lookup != null) {
            return lookup.getLanguages();
        }
        return new HashMap<>();
    }

    /**
     * Lists each association as "name: role" followed by " \n\n". Trimming two characters removes
     * the final line breaks but keeps the space before them.
     */
    @Override
    public String getTitle() {
        final StringBuilder associations = new StringBuilder();
        if (profile.associations.data.isEmpty()) {
            return "";
        }
        for (int i = 0; i < profile.associations.data.size(); i++) {
            associations.append(profile.associations.data.get(i).association);
            associations.append(": ");
            associations.append(profile.associations.data.get(i).role);
            associations.append(" \n\n");
        }

        return associations.substring(0, associations.length() - 2);
    }

    /**
     * Unlike the other text builders this one reads through getProfile. Each portfolio link is
     * followed by a blank line, and the final one is trimmed off.
     */
    @Override
    public String getSummary() {
        final StringBuilder portfolios = new StringBuilder();
        if (getProfile().portfolios.data.isEmpty()) {
            return "";
        }
        for (Portfolio portfolio : getProfile().portfolios.data) {
            portfolios.append(portfolio.link);
            portfolios.append("\n\n");
        }
        return portfolios.substring(0, portfolios.length() - 2);
    }

    @Override
    public Map<String, String> getWebMap() {
        if (lookup != null) {
            return lookup.getCurrencies();
        }
        return new HashMap<>();
    }

    /**
     * Order matters here: the base URL for the current domain is set before the profile is
     * written, and the summary is rebuilt before setCvs, which rebuilds it again. A profile that
     * carries a CV replaces the whole CV list with that single CV; a profile without one leaves
     * the existing list untouched.
     */
    @Override
    public void setProfile(Profile profile) {

        this.profile = profile;

        profile.setBaseUrl(CountryUtils.getUrlBase(context, getCurrentDomain()));

        writeJson(context, "mProfile.json", this.profile);

        rebuildSummary();

        if (profile.cv != null) {
            final List<CV> cvs = new ArrayList<>();
            cvs.add(profile.cv);
            setCvs(cvs);
        }
    }

    /**
     * Same filter as getEnquiryList, but it matches the localized all-applicants status title.
     */
    @Override
    public List<Enquiry> getMessages() {
        final List<Enquiry> filtered = new ArrayList<>();

        final List<Enquiry> enquiries = getNotifications();

        if (enquiries != null && !enquiries.isEmpty()) {
            for (int i = 0; i < enquiries.size(); i++) {
                final Enquiry enquiry = enquiries.get(i);
                if (enquiry.getEnquiryStatusTitle().equals(context.getString(R.string.all_applicants))) {
                    filtered.add(enquiry);
                }
            }
        }
        return filtered;
    }

    @Override
    public Map<String, String> getPreferenceMap() {
        if (lookup != null) {
            return lookup.getCountries();
        }
        return new HashMap<>();
    }

    /**
     * Returns the stored domain, or the default-domain resource when none is stored. With no
     * context it returns an empty string without reading preferences.
     */
    public String getCurrentDomain() {
        return context != null ? preferences.getString("CurrentDomain", context.getString(R.string.default_domain)) : "";
    }

    /**
     * Maps the current domain's currency ISO resource back to a currency id by scanning the
     * currency table for the first entry whose value equals that text, so with duplicate values
     * the result depends on the table's iteration order. It returns an empty string when the
     * resource is missing or no value matches.
     */
    @Override
    public String getNationality() {
        if (getWebMap() != null) {
            final int resId = context.getResources().getIdentifier(
                    String.format("%s_currency_iso", getCurrentDomain().toLowerCase()),
                    "string",
                    context.getPackageName()
            );
            final String iso = resId == 0 ? "" : context.getString(resId);
            if (!TextUtils.isEmpty(iso)) {
                for (Map.Entry<String, String> entry : getWebMap().entrySet()) {
                    final String id = entry.getKey();
                    final String value = entry.getValue();
                    if (value.equals(iso)) {
                        return id;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public Map<String, String> getAddressMap() {
        if (lookup != null) {
            return lookup.getAvailabilities();
        }
        return new HashMap<>();
    }

    /**
     * Finds the label for a nationality key by linear scan; a missing key gives an empty string.
     */
    @Override
    public String getLabelFor(String key) {
        if (getSkillLevelMap() != null) {
            for (Map.Entry<String, String> entry : getSkillLevelMap().entrySet()) {
                final String type = entry.getKey();
                final String label = entry.getValue();
                if (key.equals(type)) {
                    return label;
                }
            }
        }
        return "";
    }

    /**
     * Returns a new fixed two-entry map on each call, independent of the lookups.
     */
    @Override
    public Map<String, String> getMetaMap() {
        final Map<String, String> certificates = new HashMap<>();
        certificates.put("certificate", "Certificate");
        certificates.put("award", "Award");

        return certificates;
    }

    /**
     * Overwrites the favourites file and then rebuilds the id cache from it, so hasField reflects
     * the new list. With no context nothing is written and the cache is reloaded as empty.
     */
    @Override
    public void setListings(ArrayList<Listing> listings) {
        if (context != null) {
            writeJsonList(
                    context,
                    "favourite_listings.json",
                    listings,
                    new com.google.gson.reflect.TypeToken<ArrayList<Listing>>() {

                    }.getType()
            );
        }
        loadShortlistedIds();
    }

    /**
     * Only the first CV is exposed; an empty or null list gives null.
     */
    @Override
    public CV getCv() {
        if (cvs != null && !cvs.isEmpty()) {
            return cvs.get(0);
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        if (lookup != null) {
            return lookup.getLanguageLevels();
        }
        return new HashMap<>();
    }

    @Override
    public String getSlug() {
        if (getWebMap() != null) {
            final int resId = context.getResources().getIdentifier(
                    String.format("%s_currency_value", getCurrentDomain().toLowerCase()),
                    "string",
                    context.getPackageName()
            );
            return resId == 0 ? "" : context.getString(resId);
        }
        return "";
    }

    /**
     * Resolves a language id to its display name from the language table. getPhoneNumber uses it,
     * so an unknown id contributes an empty name there.
     */
    @Override
    public String getValueOf(String key) {
        if (key == null) return "";
        if (getContactMap() != null) {
            for (Map.Entry<String, String> entry : getContactMap().entrySet()) {
                final String id = entry.getKey();
                final String label = entry.getValue();
                if (key.equals(id)) {
                    return label;
                }
            }
        }
        return "";
    }

    @Override
    public void setUser(User user) {
        this.user = user;

        writeJson(context, "mUser.json", this.user);
    }

    @Override
    public String getKey() {
        // For skills Java and SQL the builder holds "• Java\n\n• SQL\n\n• " before trimming, which
        // leaves "• Java\n\n• SQL".
        final StringBuilder skills = new StringBuilder();
        skills.append("• ");
        if (getProfile().skills.isEmpty()) {
            return "";
        }
        for (int i = 0; i < getProfile().skills.size(); i++) {
            skills.append(getProfile().skills.get(i));
            skills.append("\n\n• ");
        }
        // Drop the trailing separator and the dangling bullet
        return skills.substring(0, skills.length() - 4);
    }

    @Override
    public Map<String, String> getDataMap() {
        if (lookup != null) {
            return lookup.getDobDays();
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getOptionMap() {
        // Years from 1950 up to the current year, sorted
        final Map<String, String> years = new HashMap<>();
        // The TreeMap orders the years as strings; since every year has four digits, this matches
        // numeric order, so "1999" comes before "2000".
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1950; i <= year; i++) {
            years.put(String.valueOf(i), String.valueOf(i));
        }
        return new TreeMap<>(years);
    }

    /**
     * Replacing the lookup changes every lookup-backed getter at once and persists the new tables.
     * A null argument makes those getters return empty maps.
     */
    @Override
    public void setProfileLookup(ProfileLookup profileLookup) {
        this.lookup = profileLookup;

        writeJson(context, "profile_lookups.json", profileLookup);
    }

    @Override
    public Map<String, String> getStatusMap() {
        if (lookup != null) {
            return lookup.getJobSeekerExpatRepatTypes();
        }
        return new HashMap<>();
    }

    /**
     * Each education becomes its upper-cased institution, qualification and description separated
     * by blank lines, and the last triple line break is trimmed. Each institution must be
     * non-null.
     */
    @Override
    public String getVersion() {
        final StringBuilder educations = new StringBuilder();
        if (profile.educations.data.isEmpty()) {
            return "";
        }

        for (int i = 0; i < profile.educations.data.size(); i++) {
            final Education education = profile.educations.data.get(i);
            educations.append(education.institution.toUpperCase());
            educations.append("\n\n");
            educations.append(education.qualification);
            educations.append("\n\n");
            educations.append(education.description);
            educations.append("\n\n\n");
        }
        return educations.substring(0, educations.length() - 3);
    }

    /**
     * Resets the account: it persists a new empty user and profile, clears the CV list in place
     * and saves it, empties the favourites and the id cache, then sets the CurriculumVitae
     * preference to true. Clearing in place also empties any list object a caller passed to
     * setCvs.
     */
    @Override
    public void refresh() {
        this.user = new User();
        setUser(this.user);
        setProfile(new Profile());
        cvs.clear();
        setListings(new ArrayList<>());
        saveCvs(cvs);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CurriculumVitae", true).apply();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then persists it and rebuilds the
     * summary.
     */
    @Override
    public void setCvs(List<CV> cvs) {
        this.cvs = cvs;
        saveCvs(cvs);
        rebuildSummary();
    }

    /**
     * Returns the new summary as well as storing it; the callers here ignore the result.
     */
    private ProfileFormViewModel rebuildSummary() {
        return summary = new ProfileFormViewModel(context, user, profile);
    }

    @Override
    public Profile getProfile() {
        return profile;
    }

    /**
     * Reports the flag that setVisible sets; the two methods share no other state.
     */
    @Override
    public boolean isComplete() {
        return busy;
    }

    @Override
    public void setVisible(boolean visible) {
        busy = visible;
    }

    @Override
    public User getUser() {
        return user;
    }

    /**
     * Reads the enquiries file anew on each call, so both status filters see the latest saved
     * list.
     */
    @Override
    public List<Enquiry> getNotifications() {
        return loadEnquiries();
    }

    @Override
    public List<Listing> getSavedListings() {
        return loadFavourites();
    }

    /**
     * Only writes the file, because no in-memory enquiry state exists to update.
     */
    @Override
    public void setEnquiries(ArrayList<Enquiry> enquiries) {
        saveEnquiries(enquiries);
    }

}
