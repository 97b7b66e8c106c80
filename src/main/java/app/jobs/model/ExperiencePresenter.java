/*
 * Wraps an Experience for an edit form; each setter writes straight into the public experience
 * field, which callers read back as the result. Drop-down values are held as Integer ids and cross
 * to the UI as strings: toId parses them on the way in, while idString and label convert them on
 * the way out. Labels come from maps of the two injected lookup holders, set by the component's
 * injectExperiencePresenter call inside the constructor. Dates follow the same yyyy-MM-dd storage
 * and picker rules as EducationModel.
 */
package app.jobs.model;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Experience;

import android.content.Context;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.helpers.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Form model for one work experience. Each drop-down keeps its lookup id in the experience and
 * shows that id's label: job level, country, function and work type from the profile lookups,
 * industry and "location" (the monthly salary range) from the listing lookups. Dates are kept as
 * yyyy-MM-dd and shown as "dd MMMM yyyy"; picker months are 1-based and -1 stands for no date.
 */
public class ExperiencePresenter {

    /**
     * Package-private so ExperiencePresenterInjector can set them; while they are null, every
     * label getter throws.
     */
    AccountSession profileLookups;
    JobsState listingLookups;

    /**
     * Public and final: callers can read and change the wrapped object without going through the
     * setters.
     */
    public final Experience experience;
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);

    public ExperiencePresenter(Context context, Experience experience) {
        ((JobsApplication) context.getApplicationContext()).getComponent().injectExperiencePresenter(this);
        this.experience = experience;
    }

    private static String label(Map<String, String> lookup, Integer id) {
        // Keys are the id in decimal, so id 12 looks up "12"; a null id or a missing key gives "",
        // while a null map throws.
        return id != null && lookup.get(String.valueOf(id)) != null ? lookup.get(String.valueOf(id)) : "";
    }

    private static String idString(Integer id) {
        // Keeps null as null, so an unset drop-down reports no id rather than "".
        return id != null ? String.valueOf(id) : null;
    }

    private static Integer toId(String id) {
        // Null or empty text clears the id; "12" becomes 12, while text that is not an int makes
        // Integer.valueOf throw NumberFormatException.
        return id != null && !id.isEmpty() ? Integer.valueOf(id) : null;
    }

    private String display(String date) {
        Calendar calendar = DateUtils.toCalendar(date);
        return calendar != null ? displayFormat.format(calendar.getTime()) : "";
    }

    /**
     * An experience that already names its employer is being edited; a blank one is being added.
     */
    public boolean isEditMode() {
        // Only the employer decides: an entry with a title but no employer still counts as new.
        return experience.employer != null;
    }

    public String getEmployerName() {
        return experience.employer;
    }

    public void setEmployerName(String employerName) {
        experience.employer = employerName;
    }

    public String getJobTitle() {
        return experience.title;
    }

    public void setJobTitle(String jobTitle) {
        experience.title = jobTitle;
    }

    public String getCity() {
        return experience.locationOther;
    }

    public void setCity(String city) {
        experience.locationOther = city;
    }

    public String getJobResponsibilities() {
        return experience.description;
    }

    public void setJobResponsibilities(String jobResponsibilities) {
        experience.description = jobResponsibilities;
    }

    public boolean isCurrentlyWorking() {
        // isCurrent is a boxed Boolean; the null check reads an unset flag as false instead of
        // throwing on unboxing.
        return experience.isCurrent != null && experience.isCurrent;
    }

    public void setCurrentlyWorking(boolean currentlyWorking) {
        experience.isCurrent = currentlyWorking;
    }

    public String getJobLevel() {
        return label(profileLookups.getExperienceMap(), experience.experienceLevelId);
    }

    public String getJobLevelId() {
        return idString(experience.experienceLevelId);
    }

    public void setJobLevel(String id) {
        experience.experienceLevelId = toId(id);
    }

    public String getCountry() {
        return label(profileLookups.getPreferenceMap(), experience.countryId);
    }

    public String getCountryId() {
        return idString(experience.countryId);
    }

    public void setCountry(String id) {
        experience.countryId = toId(id);
    }

    public String getIndustry() {
        return label(listingLookups.getSelectedFilters(), experience.industryId);
    }

    public String getIndustryId() {
        return idString(experience.industryId);
    }

    public void setIndustry(String id) {
        experience.industryId = toId(id);
    }

    public String getFunction() {
        return label(profileLookups.getAssociationMap(), experience.jobFunctionId);
    }

    public String getFunctionId() {
        return idString(experience.jobFunctionId);
    }

    public void setFunction(String id) {
        experience.jobFunctionId = toId(id);
    }

    public String getLocation() {
        return label(listingLookups.getExtraParams(), experience.monthlySalaryId);
    }

    public String getLocationId() {
        return idString(experience.monthlySalaryId);
    }

    public void setLocation(String id) {
        experience.monthlySalaryId = toId(id);
    }

    public String getWorkType() {
        return label(profileLookups.getProfileFields(), experience.workTypeId);
    }

    public String getWorkTypeId() {
        return idString(experience.workTypeId);
    }

    public void setWorkType(String id) {
        experience.workTypeId = toId(id);
    }

    public String getStartDate() {
        return display(experience.periodFrom);
    }

    public String getEndDate() {
        return display(experience.periodTo);
    }

    public int getPickerYear(boolean start) {
        Calendar calendar = DateUtils.toCalendar(start ? experience.periodFrom : experience.periodTo);
        return calendar != null ? calendar.get(Calendar.YEAR) : -1;
    }

    public int getPickerMonth(boolean start) {
        Calendar calendar = DateUtils.toCalendar(start ? experience.periodFrom : experience.periodTo);
        // Calendar months start at 0, so one is added for the picker; a stored month of 03 comes
        // back as 3.
        return calendar != null ? calendar.get(Calendar.MONTH) + 1 : -1;
    }

    public int getPickerDay(boolean start) {
        Calendar calendar = DateUtils.toCalendar(start ? experience.periodFrom : experience.periodTo);
        return calendar != null ? calendar.get(Calendar.DAY_OF_MONTH) : -1;
    }

    public void setDate(boolean start, int year, int month, int day) {
        // Expects the 1-based picker month and zero-pads, so month 3 and day 5 are stored as 03
        // and 05; values are not range-checked.
        String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
        if (start) {
            experience.periodFrom = date;
        } else {
            experience.periodTo = date;
        }
    }

    public boolean isValidDateRange() {
        // Compares periodFrom with periodTo only; isCurrentlyWorking is not consulted.
        return DateUtils.isBefore(experience.periodFrom, experience.periodTo);
    }
}
