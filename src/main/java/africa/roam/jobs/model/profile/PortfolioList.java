/*
 * Holds Portfolio entries under the JSON "data" key; with no constructor, the list is null until
 * set.
 */
package africa.roam.jobs.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PortfolioList implements Serializable {


    @SerializedName("data")
    public ArrayList<Portfolio> data = null;

}
