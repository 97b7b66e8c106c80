/*
 * Holds a profile's selectable choices: availability, current job function, experience length,
 * currency and qualification level, plus a free-text salary expectation and a published flag. Each
 * choice is set as a numeric id string and paired right away with a label from the injected
 * AccountSession lookups. Setters that change a choice call notifyChange() so data-bound views
 * refresh. The id getters convert the stored ints back to strings.
 */
package app.jobs.model;

import africa.roam.jobs.JobsApplication;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.api2.AccountSession;

public class ProfileChoicesViewModel extends BaseObservable {

    /**
     * Package-private so ProfileChoicesViewModelInjector can assign it. Every id setter resolves
     * its label through it, so it must be in place before any of them runs.
     */
    AccountSession lookups;

    private int availabilityId;
    private String availabilityLabel;
    private int currentJobFunctionId;
    private String currentJobFunctionLabel;
    private int experienceLengthId;
    private String experienceLabel;
    private String currencyLabel;
    private int currencyId;
    private String qualificationLabel;
    private int qualificationLevelId;
    private String salaryExpectation;
    private boolean published;

    public ProfileChoicesViewModel(Context context) {
        ((JobsApplication) context.getApplicationContext()).getComponent().injectProfileChoicesViewModel(this);
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric or null string, and the id,
     * label and notification are then skipped. The other id setters behave the same way.
     */
    public void setAvailabilityId(String availId) {
        availabilityId = Integer.valueOf(availId);
        availabilityLabel = resolveAvailability(availabilityId);

        notifyChange();
    }

    public void setCurrentJobFunctionId(String currentJobfnId){
        currentJobFunctionId = Integer.valueOf(currentJobfnId);
        currentJobFunctionLabel = resolveCurrentJobFunction(currentJobFunctionId);

        notifyChange();
    }

    public void setSalaryExpectation(String salaryExp){
        salaryExpectation = salaryExp;

        notifyChange();
    }

    public void setExperienceLengthId(String experienceId){
        experienceLengthId = Integer.valueOf(experienceId);
        experienceLabel = resolveExperienceLength(experienceLengthId);

        notifyChange();
    }

    public void setCurrencyId(String currencyId){
        this.currencyId = Integer.valueOf(currencyId);
        // Currency is the one label not read from a map; it comes from lookups.getLabelFor with
        // the id as a string.
        currencyLabel = resolveCurrency(this.currencyId);

        notifyChange();
    }

    public void setQualificationLevelId(String qualifId){
        qualificationLevelId = Integer.valueOf(qualifId);
        qualificationLabel = resolveQualificationLevel(qualificationLevelId);

        notifyChange();
    }

    private String resolveCurrentJobFunction(Integer currentJobfnId){
        return currentJobfnId!=null?(String) lookups.getAssociationMap().get(currentJobfnId.toString()):"";
    }

    private String resolveExperienceLength(Integer jobscategoriesId){
        return jobscategoriesId!=null?(String) lookups.getPortfolioMap().get(jobscategoriesId.toString()):"";
    }

    private String resolveCurrency(Integer currencyId){
        return currencyId!=null ?
                lookups.getLabelFor(currencyId.toString()) :
                "";
    }

    private String resolveQualificationLevel(Integer qualId){
        return qualId!=null?(String) lookups.getCertificationMap().get(qualId.toString()):"";
    }

    private String resolveAvailability(Integer displayId){
        return displayId!=null?(String) lookups.getAddressMap().get(displayId.toString()):"";
    }

    /**
     * Doesn't call notifyChange, so a bound view won't refresh for this flag alone.
     */
    public void setPublished(boolean publish){
        published = publish;
    }

    public String getAvailabilityLabel() {
        return availabilityLabel;
    }

    /**
     * Unset ids default to 0, so this and the other id getters return "0" before their setter
     * runs; the labels stay null until then.
     */
    public String getAvailabilityId() {
        return String.valueOf(availabilityId);
    }

    public String getCurrentJobFunctionLabel() {
        return currentJobFunctionLabel;
    }

    public String getCurrentJobFunctionId() {
        return String.valueOf(currentJobFunctionId);
    }

    public String getSalaryExpectation() {
        return salaryExpectation;
    }

    public String getExperienceLabel() {
        return experienceLabel;
    }

    public String getExperienceLengthId() {
        return String.valueOf(experienceLengthId);
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getCurrencyId(){
        return String.valueOf(currencyId);
    }

    public String getQualificationLabel() {
        return qualificationLabel;
    }

    public String getQualificationLevelId() {
        return String.valueOf(qualificationLevelId);
    }

    public boolean isPublished() {
        return published;
    }
}
