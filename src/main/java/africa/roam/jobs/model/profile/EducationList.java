/*
 * Holds Education entries under the JSON "data" key; the constructor keeps a reference to the
 * caller's list.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EducationList implements Serializable {


    @SerializedName("data")
    public ArrayList<Education> data = null;

    public EducationList(ArrayList<Education> data) {
        this.data = data;
    }
}
