/*
 * Holds the personal section of a profile for data binding: contact details come in through the
 * constructor, and name, headline, gender, location and date of birth are set later. Gender and
 * location arrive as ids and get their display labels from the injected AccountSession lookups at
 * the moment they are set, so each id and its label change together. Most setters end with
 * notifyChange() so bound views re-read the getters. The date of birth is stored raw and formatted
 * only when read.
 */
package app.jobs.model;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.DateOfBirth;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.api2.AccountSession;
import app.helpers.CountryUtils;

public class PersonalDetailsViewModel extends BaseObservable {

    /**
     * Package-private so PersonalDetailsViewModelInjector can assign it. The resolve helpers
     * dereference it, so it must be set before setGenderId or setLocationId runs.
     */
    AccountSession lookups;

    private DateOfBirth dateOfBirth;
    /**
     * Fixed to Locale.ENGLISH so month names don't follow the device language. SimpleDateFormat is
     * not thread-safe, so this instance shouldn't be shared across threads.
     */
    private final SimpleDateFormat dateFormat;
    private String alternatePhone;
    private String phoneNumber;
    private String email;
    /**
     * Starts as "" so getGenderLabel returns an empty string before any gender is set;
     * locationLabel has no such default and reads null until then.
     */
    private String genderLabel = "";
    private String firstName;
    private String lastName;
    private String headline;
    private String normalizedReferenceKey;
    private String referenceKey;
    private String genderId;
    private String locationLabel;
    private int locationId;
    private boolean lookingForJob;

    /**
     * The component call runs first so that lookups is ready for later resolves.
     * normalizedReferenceKey is derived from refKey only here, and neither field has a setter.
     */
    public PersonalDetailsViewModel(Context context, String refKey, String phone, String email, String alternatePhone) {
        ((JobsApplication) context.getApplicationContext()).getComponent().injectPersonalDetailsViewModel(this);

        referenceKey = refKey;
        normalizedReferenceKey = CountryUtils.getCountryNameByDomain(referenceKey);
        phoneNumber = phone;
        this.email = email;
        this.alternatePhone = alternatePhone;

        dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    }

    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;

        notifyChange();
    }

    public void setPhoneNumber(String phone){
        phoneNumber = phone;

        notifyChange();
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
        this.genderLabel = resolveGender(genderId);

        notifyChange();
    }

    public void setLocationId(String displayId) {
        // Integer.valueOf throws NumberFormatException on a non-numeric or null string;
        // locationId, the label and the notification are then all skipped.
        locationId = Integer.valueOf(displayId);
        locationLabel = resolveLocation(locationId);

        notifyChange();
    }

    public void setHeadline(String headline) {
        this.headline = headline;

        notifyChange();
    }

    public void setFirstAndLastName(String firstName, String lastName){
        this.firstName = firstName;
        this.lastName = lastName;

        notifyChange();
    }

    public String getFormattedDateOfBirth() {

        // All three parts must be present; a partial date gives null.
        if (dateOfBirth != null && dateOfBirth.year != null && dateOfBirth.month != null && dateOfBirth.day != null) {

            int year = dateOfBirth.year.intValue(), month = dateOfBirth.month.intValue(), day = dateOfBirth.day.intValue();
            Calendar calen = Calendar.getInstance();
            // Calendar months are zero-based, so a stored month of 3 becomes index 2; for 1990, 3,
            // 7 the result is "07 March 1990".
            calen.set(year, month-1, day);
            Date from = calen.getTime();
            return dateFormat.format(from);
        }

        return null;
    }

    public String getDateOfBirthIso(){
        String isoStd = null;

        if(dateOfBirth!=null && dateOfBirth.year!=null && dateOfBirth.month!=null && dateOfBirth.day!=null){
            // Pads a single-digit month or day with a leading zero, so 1990, 3, 7 gives
            // "1990-03-07" and 1990, 11, 25 gives "1990-11-25". The year is not padded.
            isoStd = String.format("%s-%s-%s",
                    dateOfBirth.year,
                    dateOfBirth.month<10 ? String.format("0%s", dateOfBirth.month) : dateOfBirth.month,
                    dateOfBirth.day<10 ? String.format("0%s", dateOfBirth.day) : dateOfBirth.day);
        }

        return isoStd;
    }

    private String resolveGender(String gender) {
        return gender != null ? (String) lookups.getSkillMap().get(gender) : "";
    }

    private String resolveLocation(Integer displayId){
        return displayId != null ? (String) lookups.getEducationMap().get(displayId.toString()) : "";
    }

    public String getLocationIdString(){
        // locationId defaults to 0, so this returns "0" until setLocationId has run.
        return String.valueOf(locationId);
    }

    public String getFirstName(){
        return firstName;
    }

    public String getLastName(){
        return lastName;
    }

    public String getHeadline(){
        return headline;
    }

    public boolean isLookingForJob(){
        return lookingForJob;
    }

    /**
     * This setter and the next two don't call notifyChange, so bound views only see the new value
     * after some other notification.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public void setLookingForJob(boolean lookingForJob) {
        this.lookingForJob = lookingForJob;
    }

    public int getBirthDay() {
        // Returns -1 as a not-set marker. The month and year getters check their own part, so a
        // partial date can mix real parts with -1.
        return (dateOfBirth!=null && dateOfBirth.day!=null) ? dateOfBirth.day : -1;
    }

    public int getBirthMonth() {
        return (dateOfBirth!=null && dateOfBirth.month!=null) ? dateOfBirth.month : -1;
    }

    public int getBirthYear() {
        return (dateOfBirth!=null && dateOfBirth.year!=null) ? dateOfBirth.year : -1;
    }

    public String getNormalizedReferenceKey() {
        return normalizedReferenceKey;
    }

    public String getReferenceKey() {
        return referenceKey;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getGenderLabel() {
        return genderLabel;
    }

    public String getGenderId() {
        return genderId;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getLocationLabel() {
        return locationLabel;
    }
}
