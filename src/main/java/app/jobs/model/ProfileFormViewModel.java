/*
 * Wraps a Profile and its User for an edit form. The constructor replaces missing objects with
 * empty ones, resolves every stored id into a display label through the injected AccountSession
 * lookups, and indexes completion weights by attribute. Setters write the new id straight into the
 * profile and refresh the matching label, so getProfile() returns the edited data. A chain of
 * has... checks feeds isProfileComplete and isSubmittable. This class is not observable, so
 * callers must re-read the getters after a change.
 */
package app.jobs.model;

import app.api2.AccountSession;
import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.profile.CompletionWeight;
import africa.roam.jobs.model.profile.Profile;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProfileFormViewModel {

    /**
     * Package-private for ProfileFormViewModelInjector. The constructor already resolves labels
     * through it, so injection has to happen on the constructor's first line.
     */
    AccountSession lookups;

    private Profile profile;
    private User user;

    private final SimpleDateFormat dateFormat;
    /**
     * Copied from the profile in the constructor; setExpatRepatTypeId keeps it equal to
     * profile.expatRepatTypeId.
     */
    private Integer expatRepatTypeId;

    private String experienceLabel = "";
    private String locationLabel = "";
    private String genderLabel = "";
    private String currentJobFunctionLabel = "";
    private String qualificationLabel = "";
    /**
     * Holds one label per id, in the same order as profile.preferredJobFunctionIds; the
     * constructor and setPreferredJobFunctions rebuild both lists together.
     * preferredLocationLabels follows the same rule for locations.
     */
    private ArrayList<String> preferredJobFunctionLabels = new ArrayList<>();
    private ArrayList<String> preferredLocationLabels = new ArrayList<>();
    private String workTypeLabel = "";
    private String availabilityLabel = "";
    /**
     * Keyed by CompletionWeight.attribute. If two weights share an attribute, the later one in the
     * profile's list replaces the earlier.
     */
    private final HashMap<String, CompletionWeight> completionWeights = new HashMap<>();

    /**
     * Runs the component call before any resolve helper, because the helpers read lookups. A null
     * profile or user is replaced with a new empty object, so later getters can dereference both
     * without checks.
     */
    public ProfileFormViewModel(Context context, User user, Profile profile) {
        ((JobsApplication) context.getApplicationContext()).getComponent().injectProfileFormViewModel(this);

        this.profile = profile == null ? new Profile() : profile;
        this.user = user == null ? new User() : user;

        this.experienceLabel = resolveExperienceLength(this.profile.experienceLengthId);
        this.locationLabel = resolveLocation(this.profile.locationBasedId);
        this.genderLabel = resolveGender(this.profile.gender);
        this.currentJobFunctionLabel = resolveCurrentJobFunction(this.profile.currentJobFunctionId);
        this.qualificationLabel = resolveQualificationLevel(this.profile.qualificationLevelId);
        // The preferred id lists are used without a null check, so a Profile must supply non-null
        // lists.
        if (!this.profile.preferredJobFunctionIds.isEmpty()) {
            this.preferredJobFunctionLabels = new ArrayList<>();
            for (int i=0; i<this.profile.preferredJobFunctionIds.size(); i++) {
                this.preferredJobFunctionLabels.add(resolveJobFunction(this.profile.preferredJobFunctionIds.get(i)));
            }
        }
        if (!this.profile.preferredLocationIds.isEmpty()) {
            this.preferredLocationLabels = new ArrayList<>();
            for (int i=0; i<this.profile.preferredLocationIds.size(); i++) {
                this.preferredLocationLabels.add(resolveLocation(this.profile.preferredLocationIds.get(i)));
            }
        }
        this.workTypeLabel = resolveWorkType(this.profile.workTypeId);
        this.availabilityLabel = resolveAvailability(this.profile.availabilityId);
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        this.expatRepatTypeId = this.profile.expatRepatTypeId;

        if (this.profile.completionWeights != null) {
            for (CompletionWeight weight : this.profile.completionWeights) {
                completionWeights.put(weight.attribute, weight);
            }
        }
    }

    /**
     * Builds "<currency label> <salary>" and prints 0 when the salary is null or empty. A currency
     * id labelled "USD" with salary "" gives "USD 0", and a null currency id gives " 0".
     */
    public String getSalaryDisplay(){
        String tempCurrency = resolveCurrency(profile.currencyId);
        String salary = profile.salaryExpectation;

        return tempCurrency+" "+(TextUtils.isEmpty(salary)?"0":salary);
    }

    /**
     * Submission needs everything isComplete checks, plus non-empty qualification and experience
     * labels.
     */
    public boolean isSubmittable() {
        return isComplete() && hasQualification() && hasExperienceLabel();
    }

    public boolean isProfileComplete(){
        return hasFirstName() && hasLastName() && hasLocation() && hasSalary() && hasGender() && hasDateOfBirth();
    }

    /**
     * A non-numeric string resets the id to 0 and clears the label, so no stale availability is
     * shown.
     */
    public void setAvailability(String availDisplay) {
        try {
            profile.availabilityId = Integer.valueOf(availDisplay);
            availabilityLabel = resolveAvailability(profile.availabilityId);
        } catch (NumberFormatException e) {
            profile.availabilityId = 0;
            availabilityLabel = "";
        }
    }

    public void setCurrentJobFunction(String jobscategories) {
        try {
            profile.currentJobFunctionId = Integer.valueOf(jobscategories);
            currentJobFunctionLabel = resolveCurrentJobFunction(Integer.valueOf(jobscategories));
        } catch (NumberFormatException e) {
            // On a bad number only the id is reset to 0, and currentJobFunctionLabel keeps its
            // previous text. setExperienceLength and setQualificationLevel work the same way.
            profile.currentJobFunctionId = 0;
        }
    }

    public void setExpatRepatTypeId(Integer expatRepatTypeId) {
        profile.expatRepatTypeId = expatRepatTypeId;
        this.expatRepatTypeId = expatRepatTypeId;
    }

    public int getCompletenessPercentage(){
        // A null percentage reads as 0.
        return profile.completenessPercentage!=null?profile.completenessPercentage:0;
    }

    public void setExperienceLength(String experienceLength) {
        try {
            profile.experienceLengthId = Integer.valueOf(experienceLength);
            experienceLabel = resolveExperienceLength(Integer.valueOf(experienceLength));
        } catch (NumberFormatException e) {
            profile.experienceLengthId = 0;
        }
    }

    public void setLocationId(String displayId) {
        try {
            profile.locationBasedId = Integer.valueOf(displayId);
            locationLabel = resolveLocation(profile.locationBasedId);
        } catch (NumberFormatException e) {
            profile.locationBasedId = 0;
            locationLabel = "";
        }
    }

    /**
     * Clears and refills the id list and the label list together so they stay parallel. Each long
     * is narrowed to int, which keeps only its low 32 bits. For ids {3, 7} the profile gets [3, 7]
     * and the labels of those two ids, in that order.
     */
    public void setPreferredJobFunctions(long[] ids) {
        profile.preferredJobFunctionIds.clear();
        preferredJobFunctionLabels.clear();
        for (int i=0; i<ids.length;i++) {
            profile.preferredJobFunctionIds.add((int) ids[i]);
            preferredJobFunctionLabels.add(resolveJobFunction((int) ids[i]));
        }
    }

    public void setPreferredLocations(long[] ids) {
        profile.preferredLocationIds.clear();
        preferredLocationLabels.clear();
        for (int i=0; i<ids.length;i++) {
            profile.preferredLocationIds.add((int) ids[i]);
            preferredLocationLabels.add(resolveLocation((int) ids[i]));
        }
    }

    public void setQualificationLevel(String qualification) {
        try {
            profile.qualificationLevelId = Integer.valueOf(qualification);
            qualificationLabel = resolveQualificationLevel(Integer.valueOf(qualification));
        } catch (NumberFormatException e) {
            profile.qualificationLevelId = 0;
        }
    }

    public void setCurrencyAndSalary(String currencyCode, String salaryExpectation){
        // Both values are stored only when currencyCode is non-empty; a null or empty code leaves
        // currency and salary untouched. A non-empty code that isn't a number throws
        // NumberFormatException, which is not caught here.
        if(!TextUtils.isEmpty(currencyCode)) {
            profile.currencyId = Integer.valueOf(currencyCode);
            profile.salaryExpectation = salaryExpectation;
        }
    }

    public void setWorkType(String workTypeString) {
        try {
            profile.workTypeId = Integer.valueOf(workTypeString);
            workTypeLabel = resolveWorkType(profile.workTypeId);
        } catch (NumberFormatException e) {
            profile.workTypeId = 0;
            workTypeLabel = "";
        }
    }

    public String getPreferredJobFunctionsText() {
        StringBuilder result = new StringBuilder();

        // The separator starts empty and becomes ", " after the first item, so ["A", "B"] gives
        // "A, B" with no leading comma, and an empty list gives "".
        String separator = "";
        for (String jobFunction : preferredJobFunctionLabels) {
            result.append(separator).append(jobFunction);
            separator = ", ";
        }

        return result.toString();
    }

    public String getPreferredLocationsText() {
        StringBuilder result = new StringBuilder();

        String separator = "";
        for (String location : preferredLocationLabels) {
            result.append(separator).append(location);
            separator = ", ";
        }

        return result.toString();
    }

    private String resolveAvailability(Integer availabilityId) {
        return availabilityId != null ? (String) lookups.getAddressMap().get(availabilityId.toString()) : "";
    }

    private String resolveJobFunction(Integer preferredJobFunctionId) {
        return preferredJobFunctionId != null ? (String) lookups.getAssociationMap().get(preferredJobFunctionId.toString()) : "";
    }

    private String resolveCurrency(Integer currencyCode) {
        return currencyCode != null ? (String) lookups.getWebMap().get(currencyCode.toString()) : "";
    }

    private String resolveCurrentJobFunction(Integer jobscategoryId) {
        return jobscategoryId != null ? (String) lookups.getAssociationMap().get(jobscategoryId.toString()) : "";
    }

    private String resolveExperienceLength(Integer experienceId) {
        return experienceId != null ? (String) lookups.getPortfolioMap().get(experienceId.toString()) : "";
    }

    private String resolveGender(String gender) {
        return gender != null ? (String) lookups.getSkillMap().get(gender) : "";
    }

    private String resolveQualificationLevel(Integer qualificationId) {
        return qualificationId != null ? (String) lookups.getCertificationMap().get(qualificationId.toString()) : "";
    }

    private String resolveWorkType(Integer workTypeId) {
        return workTypeId != null ? (String) lookups.getProfileFields().get(workTypeId.toString()) : "";
    }

    public Profile getProfile() {
        return profile;
    }

    public String getProfileSummary() {
        return (profile != null && profile.profileSummary != null) ? profile.profileSummary : "";
    }

    public String getQualificationLabel() {
        return qualificationLabel;
    }

    public String getQualificationLevelIdString() {
        return profile.qualificationLevelId != null ? profile.qualificationLevelId.toString() : "";
    }

    public String getSalaryExpectation() {
        return profile.salaryExpectation;
    }

    public String getCurrencyIdString() {
        // With no currency id stored, this falls back to whatever lookups.getNationality()
        // returns.
        return profile.currencyId != null ? profile.currencyId.toString() : lookups.getNationality();
    }

    public String getWorkTypeLabel() {
        return workTypeLabel;
    }

    public String getWorkTypeIdString() {
        return profile.workTypeId != null ? profile.workTypeId.toString() : "";
    }

    /**
     * Gives the same result as isProfileComplete.
     */
    public boolean isComplete() {
        return isProfileComplete();
    }

    /**
     * Each part getter returns -1 when its value is missing, so all three must be present.
     */
    public boolean hasDateOfBirth() {
        return getBirthDay()!=-1 && getBirthMonth()!=-1 && getBirthYear()!=-1;
    }

    public boolean hasExperienceLabel() {
        return !TextUtils.isEmpty(getExperienceLabel());
    }

    public boolean hasFirstName() {
        return getFirstName()!=null && !"".equals(getFirstName());
    }

    public boolean hasGender() {
        return getGenderLabel()!=null && !"".equals(getGenderLabel());
    }

    public boolean hasLastName() {
        return getLastName()!=null && !"".equals(getLastName());
    }

    public boolean hasLocation() {
        return getLocationLabel()!=null && !"".equals(getLocationLabel());
    }

    public boolean hasQualification() {
        return !TextUtils.isEmpty(getQualificationLabel());
    }

    /**
     * The salary counts only when its text is non-empty, is not "0", and the display string
     * differs from "<label> 0" for the currency from getCurrencyIdString. If that id string is not
     * numeric, Integer.valueOf throws and the empty catch leaves the result false.
     */
    public boolean hasSalary(){

        boolean hasSalary = false;

        try{
            hasSalary = !TextUtils.isEmpty(getSalaryExpectation())
                    && !"0".equals(getSalaryExpectation())
                    && !String.format("%s 0", resolveCurrency(Integer.valueOf(getCurrencyIdString()))).equals(getSalaryDisplay());
        }catch (NumberFormatException e){}

        return hasSalary;
    }

    public String getAvailabilityLabel() {
        return availabilityLabel;
    }

    /**
     * The only public resolve helper, so callers can turn a location id into a label themselves.
     */
    public String resolveLocation(Integer locationId) {
        return locationId != null ? (String) lookups.getEducationMap().get(locationId.toString()) : "";
    }

    public String getAvailabilityIdString() {
        return profile.availabilityId == null ? "" : profile.availabilityId.toString();
    }

    public int getBirthDay() {
        return (profile.dateOfBirth!=null && profile.dateOfBirth.day!=null) ? profile.dateOfBirth.day : -1;
    }

    public int getBirthMonth() {
        return (profile.dateOfBirth!=null && profile.dateOfBirth.month!=null) ? profile.dateOfBirth.month : -1;
    }

    public int getBirthYear() {
        return (profile.dateOfBirth!=null && profile.dateOfBirth.year!=null) ? profile.dateOfBirth.year : -1;
    }

    /**
     * Returns null for an attribute with no weight.
     */
    public CompletionWeight getCompletionWeight(String attribute) {
        return completionWeights.get(attribute);
    }

    public String getCurrentJobFunctionLabel() {
        return currentJobFunctionLabel;
    }

    public void setHeadline(String headline) {
        profile.headline = headline;
    }

    public String getCurrentJobFunctionIdString() {
        return profile.currentJobFunctionId!=null ? profile.currentJobFunctionId.toString() : "";
    }

    public void setImage(String fileName) {
        profile.image = fileName;
    }

    public Integer getExpatRepatTypeId() {
        return expatRepatTypeId;
    }

    public String getExperienceLabel() {
        return experienceLabel;
    }

    public void setLookingForJob(boolean lookingForJob) {
        profile.lookingForJob = lookingForJob;
    }

    public String getExperienceLengthIdString() {
        return profile.experienceLengthId!=null ? profile.experienceLengthId.toString() : "";
    }

    public String getFirstName() {
        // Treats the literal string "null" like a missing name and returns "", so hasFirstName
        // sees it as absent. getLastName does the same.
        return (user != null && user.getFirstname() != null && !user.getFirstname().equals("null")) ? user.getFirstname() : "";
    }

    public String getAvatarUrl() {
        return profile.getFullAvatarUrl();
    }

    public String getGenderLabel() {
        return genderLabel;
    }

    public String getHeadline() {
        return profile.headline;
    }

    public String getImage() {
        return profile.image;
    }

    public String getLastName() {
        return (user != null && user.getLastname() != null && !user.getLastname().equals("null")) ? user.getLastname() : "";
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public String getLocationIdString() {
        return profile.locationBasedId!=null?profile.locationBasedId.toString():"";
    }

    public boolean isLookingForJob() {
        // profile.lookingForJob is a Boolean, and null counts as false.
        return profile.lookingForJob == null ? false : profile.lookingForJob;
    }

    public String getFullName() {
        return user == null ? "" : user.getFullNameString();
    }

    /**
     * Returns the profile's own list rather than a copy. Changing it alters the profile but not
     * preferredJobFunctionLabels.
     */
    public List<Integer> getPreferredJobFunctions() {
        return profile.preferredJobFunctionIds;
    }

    public List<Integer> getPreferredLocations() {
        return profile.preferredLocationIds;
    }
}
