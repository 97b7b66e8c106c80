/*
 * Gson wrapper around one Salary held under "data". getTitle reads data.title, so data must not be
 * null.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalaryItem implements Serializable{

	@SerializedName("data")
	public Salary data;

	public SalaryItem(Salary data) {
		this.data = data;
	}

	public String getTitle() {
		return data.title;
	}
}
