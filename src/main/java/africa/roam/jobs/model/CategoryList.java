/*
 * Wraps the data array of categories from a response so it can be serialized and rendered as one
 * joined string.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryList implements Serializable
{
    @SerializedName("data") private List<Category> data;

    public CategoryList(List<Category> data)
    {
        this.data = data;
    }

    /**
     * Puts the delimiter only between entries and uses each Category's string form, so three
     * entries with "," give x,y,z. A null or empty list gives an empty string.
     */
    public String getCategoriesAsString(String delimiter)
    {
        String ret = "";
        if (data != null && data.size() > 0)
        {
            StringBuilder sb = new StringBuilder();
            int size = data.size();
            for (int i = 0; i < size; i++)
            {
                Category category = data.get(i);
                sb.append(category);
                if (i < size - 1) { sb.append(delimiter); }
            }
            ret = sb.toString();
        }
        return ret;
    }

    public List<Category> getData()
    {
        return data;
    }
}
