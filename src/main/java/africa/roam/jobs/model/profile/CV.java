/*
 * Resume file record with bucket name, file, path and timestamp strings from JSON, plus the
 * inherited id and title.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import com.google.gson.annotations.SerializedName;

public class CV extends BaseApiObject {

    @SerializedName("bucketname")
    public String bucketname;

    @SerializedName("file")
    public String file;

    @SerializedName("path")
    public String path;

    @SerializedName("timestamp")
    public String timestamp;

    public CV() {
    }

    /**
     * Sets only id and title; the file fields stay null.
     */
    public CV(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
