package africa.roam.jobs.model;

import ec.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * getData returns the stored list itself, not a copy.
 */
public class LocationList implements Serializable {

	@c_2("data")
	private List<Location> data;

	public LocationList(List<Location> data) {
		this.data = data;
	}

	public List<Location> getData() {
		return data;
	}
}
