/*
 * Employment record read by Gson, with employer, description, period strings, a current flag, an
 * experience level and a location id kept as a String, all over the inherited id and title. Unlike
 * Experience, it is not Parcelable.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Employment extends BaseApiObject {


    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("employer")
    public String employer;
    @Expose
    @SerializedName("experience_level_id")
    public Integer experienceLevelId;
    @Expose
    @SerializedName("is_current")
    public Boolean isCurrent;
    @Expose
    @SerializedName("location_id")
    public String locationId;
    @Expose
    @SerializedName("period_from")
    public String periodFrom;
    @Expose
    @SerializedName("period_to")
    public String periodTo;


    public Employment() {
    }

    /**
     * Sets only id and title; the other fields stay null.
     */
    public Employment(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
