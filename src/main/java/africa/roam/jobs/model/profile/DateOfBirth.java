/*
 * Date of birth split into day, month and year; the boxed Integers let a part missing from the
 * JSON stay null rather than 0.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DateOfBirth implements Serializable {

    @Expose
    @SerializedName("day")
    public Integer day;

    @Expose
    @SerializedName("month")
    public Integer month;

    @Expose
    @SerializedName("year")
    public Integer year;
}
