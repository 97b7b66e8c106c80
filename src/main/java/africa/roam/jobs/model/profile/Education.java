/*
 * Education entry for a profile: qualification, level, institution, attendance dates and a current
 * flag over the inherited id and title. Dates arrive as "yyyy-MM-dd" strings. getDatePeriod turns
 * them into a "MMM yyyy - MMM yyyy" range, and getYearsAtEducation turns them into one duration in
 * years, months or days; both take labels from string resources through the given Context. The
 * object is Parcelable, and writeToParcel and the Parcel constructor share one field order.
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

public class Education extends BaseApiObject implements Parcelable {

    /**
     * Number, then unit label; for example, 3 with the R.string.years text gives "3" followed by
     * that text.
     */
    private static final String FORMAT = "%s %s";

    private static final int DATE_LENGTH = 10;

    @Expose
    @SerializedName("qualification")
    public String qualification;

    @Expose
    @SerializedName("qualification_level_id")
    public String qualificationLevelId;

    @Expose
    @SerializedName("qualification_level_other")
    public String qualificationLevelOther;

    @Expose
    @SerializedName("institution")
    public String institution;

    @Expose
    @SerializedName("attended_from")
    public String attendedFrom;

    @Expose
    @SerializedName("attended_to")
    public String attendedTo;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("is_current")
    public Boolean isCurrent;

    public Education() {
    }

    /**
     * Formats the abbreviated month and four-digit year in the device locale; any failure yields
     * an empty string instead of throwing.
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
     * Builds the period text: start, " - ", end when both dates parse, or R.string.current in
     * place of the end when there is no end date.
     */
    public String getDatePeriod(Context context) {
        StringBuilder builder = new StringBuilder();

        // Parses in the default locale, while getYearsAtEducation parses with Locale.ENGLISH.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date attendedFromDate = null;
        Date attendedToDate = null;
        // A null attendedFrom makes parse throw NullPointerException, which is caught here. Any
        // failure on the start also skips the end, so only the current label is returned.
        try {
            attendedFromDate = sdf.parse(attendedFrom);
            if (attendedTo != null) {
                attendedToDate = sdf.parse(attendedTo);
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();

        if (attendedFromDate != null) {
            calendar.setTime(attendedFromDate);
            builder.append(Education.monthYearFormat(calendar));
            builder.append(" - ");
        }

        if (attendedToDate != null) {
            calendar.setTime(attendedToDate);
            builder.append(Education.monthYearFormat(calendar));
        } else {
            builder.append(context.getString(R.string.current));
        }

        return builder.toString();
    }

    /**
     * Returns the attendance length as one unit: whole years if there is at least one, else
     * months, else days. It measures up to now when attendedTo is null, and returns "" when the
     * start is missing or fails to parse.
     */
    public String getYearsAtEducation(Context context) {

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Date parsedDate = null;
        Date parsedTo = null;
        try {
            if (attendedFrom != null) {
                parsedDate = sdf.parse(attendedFrom);
            }
            if (attendedTo != null) {
                parsedTo = sdf.parse(attendedTo);
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        if (parsedDate == null) {
            return "";
        }

        // For example, 3 years gives "3 " plus R.string.years, while 1 year uses the singular
        // R.string.year.
        int years = DateUtils.yearsBetween(parsedDate, (parsedTo == null) ? new Date() : parsedTo);
        if (years > 0) {
            return String.format(FORMAT, years, context.getString(years > 1 ? R.string.years : R.string.year));
        } else {
            int months = DateUtils.monthsBetween(parsedDate, (parsedTo == null) ? new Date() : parsedTo);
            if (months > 0) {
                return String.format(FORMAT, months, context.getString(months > 1 ? R.string.months : R.string.month));
            } else {
                int days = DateUtils.daysBetween(parsedDate, (parsedTo == null) ? new Date() : parsedTo);
                // A day count below 1 is raised to 1, so the result never shows 0 or a negative
                // number of days.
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
        dest.writeString(this.qualification);
        dest.writeString(this.qualificationLevelId);
        dest.writeString(this.qualificationLevelOther);
        dest.writeString(this.institution);
        dest.writeString(this.attendedFrom);
        dest.writeString(this.attendedTo);
        dest.writeString(this.description);
        // Packs isCurrent's three states into one byte: null as 0, true as 1, false as 2.
        dest.writeByte((byte) (this.isCurrent == null ? 0 : this.isCurrent ? 1 : 2));
    }

    /**
     * Sets only id and title; every other field stays null.
     */
    public Education(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Must read fields in writeToParcel order. The base id and title are read first.
     */
    protected Education(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.qualification = in.readString();
        this.qualificationLevelId = in.readString();
        this.qualificationLevelOther = in.readString();
        this.institution = in.readString();
        this.attendedFrom = in.readString();
        this.attendedTo = in.readString();
        this.description = in.readString();
        byte tmpIsCurrent = in.readByte();
        // Byte 0 restores null, 1 restores true, and 2 or any other value restores false.
        this.isCurrent = tmpIsCurrent == 0 ? null : tmpIsCurrent == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point for rebuilding Education objects from a Parcel.
     */
    public static final Creator<Education> CREATOR = new Creator<Education>() {
        @Override
        public Education createFromParcel(Parcel source) {
            return new Education(source);
        }

        @Override
        public Education[] newArray(int size) {
            return new Education[size];
        }
    };
}
