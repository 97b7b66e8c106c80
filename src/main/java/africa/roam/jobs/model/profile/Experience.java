/*
 * Work experience entry for a profile: employer, location, country, period, current flag,
 * description and several lookup ids over the inherited id and title. Period dates arrive as
 * "yyyy-MM-dd" strings. getDatePeriod renders them as a "MMM yyyy - MMM yyyy" range, and
 * getYearsAtJob renders them as one duration in years, months or days; both read labels from the
 * given Context. The object is Parcelable, and writeToParcel and the Parcel constructor must keep
 * the same field order and the same null flags.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.jobberman.R;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.helpers.DateUtils;

public class Experience extends BaseApiObject implements Parcelable {

    /**
     * Number, then unit label, filled by getYearsAtJob.
     */
    private static final String FORMAT = "%s %s";

    @Expose
    @SerializedName("experience_level_id")
    public Integer experienceLevelId;

    @Expose
    @SerializedName("employer")
    public String employer;

    @Expose
    @SerializedName("location_id")
    public Integer locationId;

    @Expose
    @SerializedName("location_other")
    public String locationOther;

    @Expose
    @SerializedName("country_id")
    public Integer countryId;

    /**
     * Expected as "yyyy-MM-dd"; any other shape fails to parse and changes the text the period
     * getters return.
     */
    @Expose
    @SerializedName("period_from")
    public String periodFrom;
    @Expose
    @SerializedName("period_to")
    public String periodTo;

    @Expose
    @SerializedName("is_current")
    public Boolean isCurrent;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("industry_id")
    public Integer industryId;

    /**
     * The JSON "category_id" key lands in jobFunctionId.
     */
    @Expose
    @SerializedName("category_id")
    public Integer jobFunctionId;

    /**
     * The JSON "salary_id" key lands in monthlySalaryId.
     */
    @Expose
    @SerializedName("salary_id")
    public Integer monthlySalaryId;

    @Expose
    @SerializedName("work_type_id")
    public Integer workTypeId;

    /**
     * Sets only id and title; every other field stays null.
     */
    public Experience(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Formats the abbreviated month and four-digit year in the device locale; any failure yields
     * an empty string.
     */
    private static String monthYearFormat(Calendar calendar) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
            return dateFormat.format(calendar.getTime());
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns "" when periodFrom is null. Otherwise it returns start, " - ", end, or start, " - "
     * and R.string.current when there is no end date.
     */
    public String getDatePeriod(Context context) {
        if (periodFrom == null) return "";

        StringBuilder builder = new StringBuilder();

        // Parses with Locale.ENGLISH, while getYearsAtJob parses in the default locale.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Date parsedDate = null;
        Date parsedTo = null;
        try {
            parsedDate = sdf.parse(periodFrom);
            if (periodTo != null) {
                parsedTo = sdf.parse(periodTo);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();

        if (parsedDate != null) {
            calendar.setTime(parsedDate);
            builder.append(Experience.monthYearFormat(calendar));
            builder.append(" - ");
        }

        if (parsedTo != null) {
            calendar.setTime(parsedTo);
            builder.append(Experience.monthYearFormat(calendar));
        } else {
            builder.append(context.getString(R.string.current));
        }

        return builder.toString();
    }

    /**
     * Returns the duration as one unit: whole years if there is at least one, else months, else
     * days. It measures up to now when periodTo is null, and returns "" when periodFrom is null.
     */
    public String getYearsAtJob(Context context) {
        if (periodFrom == null) return "";

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date parsedDate = null;
        Date parsedTo = null;
        try {
            parsedDate = sdf.parse(periodFrom);
            if (periodTo != null) {
                parsedTo = sdf.parse(periodTo);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // For example, 2 years gives "2 " plus R.string.years, while 0 years and 5 months falls
        // through to "5 " plus R.string.months.
        int years = DateUtils.yearsBetween(parsedDate, (parsedTo == null) ? new Date() : parsedTo);
        if (years > 0) {
            return String.format(FORMAT, years, context.getString(years > 1 ? R.string.years : R.string.year));
        } else {
            int months = DateUtils.monthsBetween(parsedDate, (parsedTo == null) ? new Date() : parsedTo);
            if (months > 0) {
                return String.format(FORMAT, months, context.getString(months > 1 ? R.string.months : R.string.month));
            } else {
                int days = DateUtils.daysBetween(parsedDate, (parsedTo == null) ? new Date() : parsedTo);
                // A day count below 1 is raised to 1, so a count of 0 reads as 1 day.
                if (days < 1) {
                    days = 1;
                }
                return String.format(FORMAT, days, context.getString(days > 1 ? R.string.days : R.string.day));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // Each nullable Integer is written as a presence byte (0 for null, 1 for set), followed by
        // the int only when set. Seven fields use this pattern, and each must match the read side
        // exactly.
        if (this.experienceLevelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.experienceLevelId);
        }
        dest.writeString(this.employer);
        if (this.locationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.locationId);
        }
        dest.writeString(this.locationOther);
        if (this.countryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countryId);
        }
        dest.writeString(this.periodFrom);
        dest.writeString(this.periodTo);
        // Encodes isCurrent as 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (this.isCurrent == null ? 0 : this.isCurrent ? 1 : 2));
        dest.writeString(this.description);
        if (this.industryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.industryId);
        }
        if (this.jobFunctionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.jobFunctionId);
        }
        if (this.monthlySalaryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.monthlySalaryId);
        }
        if (this.workTypeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.workTypeId);
        }
    }

    /**
     * Leaves every field at its default.
     */
    public Experience() {
    }

    /**
     * Mirrors writeToParcel field by field, so a new field must be added at the same position in
     * both. The base id and title are restored first.
     */
    protected Experience(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        // A 0 presence byte means no int follows; reading an int here anyway would shift every
        // later field.
        if (in.readByte() == 0) {
            this.experienceLevelId = null;
        } else {
            this.experienceLevelId = in.readInt();
        }
        this.employer = in.readString();
        if (in.readByte() == 0) {
            this.locationId = null;
        } else {
            this.locationId = in.readInt();
        }
        this.locationOther = in.readString();
        if (in.readByte() == 0) {
            this.countryId = null;
        } else {
            this.countryId = in.readInt();
        }
        this.periodFrom = in.readString();
        this.periodTo = in.readString();
        byte tmpIsCurrent = in.readByte();
        // Byte 0 restores null, 1 restores true, and any other byte restores false.
        this.isCurrent = tmpIsCurrent == 0 ? null : tmpIsCurrent == 1;
        this.description = in.readString();
        if (in.readByte() == 0) {
            this.industryId = null;
        } else {
            this.industryId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.jobFunctionId = null;
        } else {
            this.jobFunctionId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.monthlySalaryId = null;
        } else {
            this.monthlySalaryId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.workTypeId = null;
        } else {
            this.workTypeId = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point that rebuilds an Experience through the Parcel constructor and
     * allocates typed arrays.
     */
    public static final Creator<Experience> CREATOR = new Creator<Experience>() {
        @Override
        public Experience createFromParcel(Parcel source) {
            return new Experience(source);
        }

        @Override
        public Experience[] newArray(int size) {
            return new Experience[size];
        }
    };
}
