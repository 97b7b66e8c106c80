package africa.roam.jobs.model;

import ec.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the ExpatRepatType list. getData returns the same list it was given, not a copy.
 */
public class ExpatRepatTypeList implements Serializable
{
    @c_2("data") private List<ExpatRepatType> data;

    public List<ExpatRepatType> getData()
    {
        return this.data;
    }

    public void setData(List<ExpatRepatType> data)
    {
        this.data = data;
    }
}
