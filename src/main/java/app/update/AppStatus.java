/*
 * Holds one app status read from a JSON object: its type, an optional date, a version code and
 * name, an enabled flag and a link. fromJson fills only the fields whose keys are present and
 * leaves the rest at their defaults (null, 0 or false). The Parcelable pair, writeToParcel and the
 * Parcel constructor, carries the object between Android components by reading fields back in
 * exactly the order they were written.
 */
package app.update;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import java.util.Date;

public class AppStatus implements Parcelable {

    private AppStatusType status;
    private Date date;
    private int versionCode;
    private String versionName;
    private boolean enabled;
    private Uri link;

    public AppStatus() {

    }

    /**
     * Builds a status of the given type from json. Each key is optional, so a missing enabled,
     * timestamp, version_code, link or version_name leaves false, a null date, 0, a null link or a
     * null name.
     */
    public static AppStatus fromJson(JsonObject json, AppStatusType type) {
        AppStatus status = new AppStatus();

        status.setStatus(type);

        if (json.has("enabled")) {
            status.setEnabled(
                    json.get("enabled").getAsBoolean()
            );
        }

        if (json.has("timestamp")) {
            // The timestamp is taken as epoch milliseconds, since setTimestamp passes it straight
            // to new Date.
            status.setTimestamp(
                    json.get("timestamp").getAsLong()
            );
        }

        if (json.has("version_code")) {
            status.setVersionCode(
                    json.get("version_code").getAsInt()
            );
        }

        if (json.has("link")) {
            status.setLinkFromString(
                    json.get("link").getAsString()
            );
        }

        if (json.has("version_name")) {
            status.setVersionName(
                    json.get("version_name").getAsString()
            );
        }

        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1 and any other type as its ordinal, which the Parcel
        // constructor maps back through AppStatusType.values(). The constant's position is
        // therefore what crosses the parcel.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        // A null date is written as -1 and read back as null; for example, a date of 1000 ms
        // round-trips as new Date(1000).
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.link, flags);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: status, date, version code, name,
     * enabled byte, link. Changing one side without the other misreads every later field.
     */
    protected AppStatus(Parcel in) {
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : AppStatusType.values()[tmpStatus];
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 byte written for enabled.
        this.enabled = in.readByte() != 0;
        this.link = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppStatus> CREATOR = new Parcelable.Creator<AppStatus>() {
        @Override
        public AppStatus createFromParcel(Parcel source) {
            return new AppStatus(source);
        }

        @Override
        public AppStatus[] newArray(int size) {
            return new AppStatus[size];
        }
    };

    public Date getDate() {
        return date;
    }

    public Uri getLink() {
        return link;
    }

    public AppStatusType getStatus() {
        return status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Wraps epoch milliseconds in a Date, so the date becomes non-null even for a time of 0.
     */
    public void setTimestamp(long time) {
        setDate(new Date(time));
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLink(Uri link) {
        this.link = link;
    }

    /**
     * Uses Uri.parse, so fromJson sets a link for any string it finds under link.
     */
    public void setLinkFromString(String link) {
        setLink(
                Uri.parse(link)
        );
    }

    public void setStatus(AppStatusType status) {
        this.status = status;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "Status{" +
                "mStatus=" + status +
                ", mDate=" + date +
                ", mVersionCode=" + versionCode +
                ", mVersionName='" + versionName + '\'' +
                ", mEnabled=" + enabled +
                ", mLink=" + link +
                '}';
    }
}
