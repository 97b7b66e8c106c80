/*
 * Profile association entry, holding an association name and a role on top of the inherited id and
 * title. Gson fills it from the "association" and "role" keys, or Android moves it between
 * components as a Parcelable. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR ties them together for the framework.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Association extends BaseApiObject implements Parcelable {

    @Expose
    @SerializedName("association")
    public String association;

    @Expose
    @SerializedName("role")
    public String role;

    public Association() {
    }

    /**
     * Builds an entry locally; the inherited id and title are not set here.
     */
    public Association(String association, String role) {
        this.association = association;
        this.role = role;
    }

    /**
     * Sets only the inherited id and title, leaving association and role null.
     */
    public Association(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The base id and title, association and role travel through the parcel, read in the order
     * writeToParcel writes them.
     */
    protected Association(Parcel in) {
        id = in.readInt();
        title = in.readString();
        association = in.readString();
        role = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: int id, then title, association and role. Changing it
        // without changing the Parcel constructor misreads every field.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(association);
        dest.writeString(role);
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild an entry and
     * newArray to allocate typed arrays.
     */
    public static final Creator<Association> CREATOR = new Creator<Association>() {
        @Override
        public Association createFromParcel(Parcel in) {
            return new Association(in);
        }

        @Override
        public Association[] newArray(int size) {
            return new Association[size];
        }
    };
}
