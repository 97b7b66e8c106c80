/*
 * Holds a list of Association entries under the JSON "data" key; the constructor stores a
 * reference to the caller's list, not a copy.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AssociationList implements Serializable {


    @SerializedName("data")
    public ArrayList<Association> data = null;

    public AssociationList(ArrayList<Association> data) {
        this.data = data;
    }
}
