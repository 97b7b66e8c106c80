/*
 * Holds Experience entries under the JSON "data" key; the constructor keeps a reference to the
 * caller's list.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExperienceList implements Serializable{


    @SerializedName("data")
    public ArrayList<Experience> data = null;

    public ExperienceList(ArrayList<Experience> data) {
        this.data = data;
    }
}
