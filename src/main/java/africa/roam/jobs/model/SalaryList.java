/*
 * Gson wrapper that holds a list of Salary objects under the JSON "data" key and returns that same
 * list.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SalaryList implements Serializable {

	@SerializedName("data")
	private List<Salary> data;

	public SalaryList(List<Salary> data) {
		this.data = data;
	}

	public List<Salary> getData() {
		return data;
	}
}
