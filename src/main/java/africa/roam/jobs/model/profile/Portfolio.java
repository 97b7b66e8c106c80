/*
 * Portfolio entry that adds a link to the shared fields. It can travel through Gson as JSON and
 * through Android parcels. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Portfolio extends BaseApiObject implements Parcelable {

    @Expose
    @SerializedName("link")
    public String link;

    public Portfolio() {
    }

    /**
     * Reads id, title and link in the order writeToParcel writes them.
     */
    protected Portfolio(Parcel in) {
        id = in.readInt();
        title = in.readString();
        link = in.readString();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id, title and link are written, so created_at and updated_at come back null after a
        // parcel round trip.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(link);
    }

    /**
     * Android finds this static field by name when it rebuilds portfolios from a parcel, so it
     * must stay public and static.
     */
    public static final Creator<Portfolio> CREATOR = new Creator<Portfolio>() {
        @Override
        public Portfolio createFromParcel(Parcel in) {
            return new Portfolio(in);
        }

        @Override
        public Portfolio[] newArray(int size) {
            return new Portfolio[size];
        }
    };
}
