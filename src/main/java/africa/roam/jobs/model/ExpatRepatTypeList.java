/*
 * Wraps the data array of ExpatRepatType entries from a response; the setter lets callers replace
 * the list after Gson fills it.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpatRepatTypeList implements Serializable
{
    @SerializedName("data") private List<ExpatRepatType> data;

    public List<ExpatRepatType> getData()
    {
        return this.data;
    }

    public void setData(List<ExpatRepatType> data)
    {
        this.data = data;
    }
}
