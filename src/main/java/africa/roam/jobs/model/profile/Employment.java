package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import annotations.ApiKey;
import annotations.ProfileField;

/**
 * locationId is a String here but an Integer in Experience. This class is not Parcelable.
 */
public class Employment extends BaseApiObject {


    @ProfileField
    @ApiKey("description")
    public String description;
    @ProfileField
    @ApiKey("employer")
    public String employer;
    @ProfileField
    @ApiKey("experience_level_id")
    public Integer experienceLevelId;
    @ProfileField
    @ApiKey("is_current")
    public Boolean isCurrent;
    @ProfileField
    @ApiKey("location_id")
    public String locationId;
    @ProfileField
    @ApiKey("period_from")
    public String periodFrom;
    @ProfileField
    @ApiKey("period_to")
    public String periodTo;


    public Employment() {
    }

    /**
     * Sets only the base id and title; the employment fields stay null.
     */
    public Employment(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
