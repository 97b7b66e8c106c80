/*
 * Language entry for a profile, holding a language id and a level id as strings beside the
 * inherited id and title. Gson fills the two fields from "language_id" and "language_level_id".
 * The Parcelable methods write and read all four values in one fixed order.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Language extends BaseApiObject implements Parcelable {


    @Expose
    @SerializedName("language_id")
    public String languageId;

    @Expose
    @SerializedName("language_level_id")
    public String languageLevelId;

    /**
     * Sets only id and title; both lookup ids stay null.
     */
    public Language(int id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is int id, then title, languageId and languageLevelId; the Parcel constructor
        // reads the same sequence.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.languageId);
        dest.writeString(this.languageLevelId);
    }

    public Language() {
    }

    /**
     * The base id and title are read first, in writeToParcel order.
     */
    protected Language(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.languageId = in.readString();
        this.languageLevelId = in.readString();
    }

    /**
     * Used by the framework to rebuild a Language from a Parcel and to allocate typed arrays.
     */
    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel source) {
            return new Language(source);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
