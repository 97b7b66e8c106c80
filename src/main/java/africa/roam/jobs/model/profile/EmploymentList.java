/*
 * Holds Employment entries under the JSON "data" key; the constructor keeps a reference to the
 * caller's list.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmploymentList implements Serializable{


    @SerializedName("data")
    public ArrayList<Employment> data = null;

    public EmploymentList(ArrayList<Employment> data) {
        this.data = data;
    }
}
