/*
 * Gson wrapper that holds a list of WorkType objects under the JSON "data" key and returns that
 * same list.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkTypeList implements Serializable {

	@SerializedName("data")
	private List<WorkType> data;

	public WorkTypeList(List<WorkType> data) {
		this.data = data;
	}

	public List<WorkType> getData() {
		return data;
	}
}
