package africa.roam.jobs.model;

import ec.c_2;

import java.io.Serializable;

/**
 * getTitle requires data to be non-null.
 */
public class LocationItem implements Serializable {

	@c_2("data")
	public Location data;

	public LocationItem(Location data) {
		this.data = data;
	}

	public String getTitle() {
		return data.title;
	}
}
