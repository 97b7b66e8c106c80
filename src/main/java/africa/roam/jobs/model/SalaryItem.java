package africa.roam.jobs.model;

import ec.c_2;

import java.io.Serializable;

/**
 * getTitle requires data to be non-null.
 */
public class SalaryItem implements Serializable{

	@c_2("data")
	public Salary data;

	public SalaryItem(Salary data) {
		this.data = data;
	}

	public String getTitle() {
		return data.title;
	}
}
