package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * getData returns the stored list itself, not a copy.
 */
public class LocationList implements Serializable {

	@SerializedName("data")
	private List<Location> data;

	public LocationList(List<Location> data) {
		this.data = data;
	}

	public List<Location> getData() {
		return data;
	}
}
