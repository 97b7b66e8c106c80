/*
 * Holds Language entries under the JSON "data" key; the constructor keeps a reference to the
 * caller's list.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguageList implements Serializable {


    @SerializedName("data")
    public ArrayList<Language> data = null;

    public LanguageList(ArrayList<Language> data) {
        this.data = data;
    }
}
