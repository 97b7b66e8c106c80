/*
 * Wraps the data array of industries from a response, either parsed by Gson or built from a list,
 * for serialization.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IndustryList implements Serializable
{
    @SerializedName("data") private List<Industry> data;

    public IndustryList(List<Industry> data)
    {
        this.data = data;
    }

    public List<Industry> getData()
    {
        return data;
    }
}
