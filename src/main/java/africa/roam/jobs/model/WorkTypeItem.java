/*
 * Gson wrapper around one WorkType held under "data". getTitle reads data.title, so data must not
 * be null.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkTypeItem implements Serializable{

	@SerializedName("data")
	public WorkType data;

	public WorkTypeItem(WorkType data) {
		this.data = data;
	}

	public String getTitle() {
		return data.title;
	}
}
