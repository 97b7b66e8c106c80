/*
 * Base model that Gson fills from the backend's id, title, created_at and updated_at keys.
 * Subclasses add their own keys on top of these, and parcel code sets the fields directly.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields every backend object carries. toString gives the title, so lists of these objects can
 * be appended to text directly, and objects sort by their titles.
 */
public class BaseApiObject implements Serializable, Comparable<BaseApiObject> {

	@SerializedName("id")
	public int id;

	@SerializedName("title")
	public String title;

	@SerializedName("created_at")
	public String created_at;

	@SerializedName("updated_at")
	public String updated_at;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int compareTo(BaseApiObject other) {
		// Both titles must be non-null. Case is ignored, so "Lagos" and "lagos" compare as 0 and
		// keep their relative order in a stable sort.
		return title.compareToIgnoreCase(other.title);
	}

	@Override
	public String toString() {
		return title;
	}
}
