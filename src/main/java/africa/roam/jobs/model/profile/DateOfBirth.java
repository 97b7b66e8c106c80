package africa.roam.jobs.model.profile;

import annotations.ApiKey;
import annotations.ProfileField;

import java.io.Serializable;

/**
 * Boxed Integers, so a missing day, month or year stays null instead of 0.
 */
public class DateOfBirth implements Serializable {

    @ProfileField
    @ApiKey("day")
    public Integer day;

    @ProfileField
    @ApiKey("month")
    public Integer month;

    @ProfileField
    @ApiKey("year")
    public Integer year;
}
