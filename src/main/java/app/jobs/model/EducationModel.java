/*
 * Wraps an Education so a form can read and edit it: every setter writes into the wrapped object,
 * so getEducation() returns the edited entry with no separate save step. Stored date strings go
 * through DateUtils.toCalendar, and the display and picker getters fall back to "" or -1 whenever
 * it returns null. The qualification label reads the lookups field, which the component's
 * injectEducationModel call fills inside the constructor.
 */
package app.jobs.model;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Education;

import android.content.Context;

import app.api2.AccountSession;
import app.helpers.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form model for one education entry. Dates are kept in the entry as yyyy-MM-dd and shown as
 * "dd MMMM yyyy"; picker months are 1-based and -1 stands for no date.
 */
public class EducationModel {

    /**
     * Package-private so EducationModelInjector can set it; while it is null,
     * getQualificationLabel() throws for any entry that has a level id.
     */
    AccountSession lookups;

    private final Education education;
    /**
     * Locale.ENGLISH keeps the month names in English whatever the device language is.
     */
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);

    public EducationModel(Context context, Education education) {
        ((JobsApplication) context.getApplicationContext()).getComponent().injectEducationModel(this);
        this.education = education;
    }

    /**
     * Gives "" whenever DateUtils.toCalendar returns null, so the field shows blank rather than
     * failing.
     */
    private String display(String date) {
        Calendar calendar = DateUtils.toCalendar(date);
        return calendar != null ? displayFormat.format(calendar.getTime()) : "";
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    public Education getEducation() {
        return education;
    }

    /**
     * Unlike qualification and description, returned as stored, so it may be null.
     */
    public String getInstitution() {
        return education.institution;
    }

    public void setInstitution(String institution) {
        education.institution = institution;
    }

    public String getQualification() {
        return nonNull(education.qualification);
    }

    public void setQualification(String qualification) {
        education.qualification = qualification;
    }

    public String getDescription() {
        return nonNull(education.description);
    }

    public void setDescription(String description) {
        education.description = description;
    }

    public boolean isStillStudying() {
        // isCurrent is a boxed Boolean; checking null first keeps an unset flag from throwing on
        // unboxing and reads it as false.
        return education.isCurrent != null && education.isCurrent;
    }

    public void setStillStudying(boolean stillStudying) {
        education.isCurrent = stillStudying;
    }

    public String getQualificationId() {
        return education.qualificationLevelId;
    }

    public void setQualificationId(String qualificationId) {
        education.qualificationLevelId = qualificationId;
    }

    public String getQualificationLabel() {
        // Returns "" before touching lookups when no level is chosen; an id missing from the
        // certification map also ends as "" through nonNull.
        if (education.qualificationLevelId == null) return "";
        return nonNull(lookups.getCertificationMap().get(education.qualificationLevelId));
    }

    public String getStartDate() {
        return display(education.attendedFrom);
    }

    public String getEndDate() {
        return display(education.attendedTo);
    }

    public int getYear(boolean start) {
        Calendar calendar = DateUtils.toCalendar(start ? education.attendedFrom : education.attendedTo);
        return calendar != null ? calendar.get(Calendar.YEAR) : -1;
    }

    public int getMonth(boolean start) {
        Calendar calendar = DateUtils.toCalendar(start ? education.attendedFrom : education.attendedTo);
        // Calendar months start at 0, so one is added for the picker: a stored month of 03 comes
        // back as 3, not 2.
        return calendar != null ? calendar.get(Calendar.MONTH) + 1 : -1;
    }

    public int getDay(boolean start) {
        Calendar calendar = DateUtils.toCalendar(start ? education.attendedFrom : education.attendedTo);
        return calendar != null ? calendar.get(Calendar.DAY_OF_MONTH) : -1;
    }

    public void setDate(boolean start, int year, int month, int day) {
        // Takes the 1-based picker month and zero-pads, so month 3 and day 5 become 03 and 05;
        // nothing is range-checked before storing.
        String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
        if (start) {
            education.attendedFrom = date;
        } else {
            education.attendedTo = date;
        }
    }

    public boolean isDateRangeValid() {
        return DateUtils.isBefore(education.attendedFrom, education.attendedTo);
    }
}
