/*
 * Gson wrapper around one Location held under "data". getTitle reads data.title, so data must not
 * be null.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationItem implements Serializable {

	@SerializedName("data")
	public Location data;

	public LocationItem(Location data) {
		this.data = data;
	}

	public String getTitle() {
		return data.title;
	}
}
