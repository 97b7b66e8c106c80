/*
 * Certification entry holding a type and a year received beside the inherited id and title. Gson
 * fills the private fields through their "type" and "year_received" keys, and callers read and
 * change them through the getters and setters. The object crosses Android component boundaries as
 * a Parcelable whose write and read order must match.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Certification extends BaseApiObject implements Parcelable {

    @SerializedName("type")
    private String type;

    /**
     * Kept as text as received; nothing here parses or checks it as a number.
     */
    @SerializedName("year_received")
    private String yearReceived;

    /**
     * Leaves every field at its default until Gson or the setters fill it.
     */
    public Certification() {
    }

    /**
     * Writes the base id and title, then type and yearReceived; the Parcel constructor must read
     * them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(yearReceived);
    }

    /**
     * The base id and title are read first, in writeToParcel order.
     */
    protected Certification(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readString();
        yearReceived = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild instances through the Parcel constructor and allocate typed
     * arrays.
     */
    public static final Creator<Certification> CREATOR = new Creator<Certification>() {
        @Override
        public Certification createFromParcel(Parcel in) {
            return new Certification(in);
        }

        @Override
        public Certification[] newArray(int size) {
            return new Certification[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getYearReceived() {
        return yearReceived;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYearReceived(String yearReceived) {
        this.yearReceived = yearReceived;
    }
}
